/*
 * Checks a user id against the fixed administrator id; a null id gives false.
 */
package com.ruoyi.common.core.domain.entity;

/**
 * 用户 sys_user
 */
public class SysUser {
    /** 管理员的用户ID */
    private static final String ADMIN_ID = "1";

    public static boolean isAdmin(String userId) {
        return ADMIN_ID.equals(userId);
    }
}
