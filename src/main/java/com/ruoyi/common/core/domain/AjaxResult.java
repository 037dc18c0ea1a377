/*
 * Builds the JSON response map: code 200 or 500, a message, and data only when there is some.
 */
package com.ruoyi.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息：code、msg、data
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public AjaxResult(int code, String msg, Object data) {
        put("code", code);
        put("msg", msg);
        // A null payload leaves out the data key entirely rather than sending data as null.
        if (data != null) {
            put("data", data);
        }
    }

    public static AjaxResult success() {
        return success("操作成功");
    }

    public static AjaxResult success(Object data) {
        return success("操作成功", data);
    }

    /**
     * Overload resolution treats a String argument as the message, not as data, so success("ok")
     * produces msg ok and no data key.
     */
    public static AjaxResult success(String msg) {
        return success(msg, null);
    }

    public static AjaxResult success(String msg, Object data) {
        return new AjaxResult(200, msg, data);
    }

    public static AjaxResult error() {
        return error("操作失败");
    }

    public static AjaxResult error(String msg) {
        return new AjaxResult(500, msg, null);
    }
}
