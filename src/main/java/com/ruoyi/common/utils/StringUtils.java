/*
 * Adds null checks to the commons-lang StringUtils; isEmpty on a collection is true for null or
 * for no elements.
 */
package com.ruoyi.common.utils;

import java.util.Collection;

/**
 * 字符串与对象判空工具类
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    public static boolean isEmpty(Collection<?> coll) {
        return isNull(coll) || coll.isEmpty();
    }
}
