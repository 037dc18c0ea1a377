/*
 * Hands back the AOP proxy of the bean now running, so that its own inner calls still pass through
 * the aspects; the argument is not used.
 */
package com.ruoyi.common.utils.spring;

import org.springframework.aop.framework.AopContext;

/**
 * spring工具类
 */
public final class SpringUtils {
    /**
     * 获取当前调用所经的aop代理对象，使本类内部调用也经过切面
     */
    @SuppressWarnings("unchecked")
    public static <T> T getAopProxy(T invoker) {
        return (T) AopContext.currentProxy();
    }
}
