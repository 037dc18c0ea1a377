/*
 * Answers permission checks for the current login: false with no login, true for an admin, and
 * otherwise an exact string match against the loaded permission set, with no wildcards.
 */
package com.ruoyi.framework.web.service;

import com.ruoyi.common.core.domain.entity.SysUser;
import com.ruoyi.common.core.domain.model.LoginUser;
import com.ruoyi.common.utils.SecurityUtils;

import org.springframework.stereotype.Service;

/**
 * 权限判断，供@PreAuthorize("@ss.hasPermi('...')")使用：管理员拥有全部权限
 */
@Service("ss")
public class PermissionService {
    public boolean hasPermi(String permission) {
        LoginUser loginUser = SecurityUtils.currentUser();
        return loginUser != null && (SysUser.isAdmin(loginUser.getUserId()) || loginUser.getPermissions().contains(permission));
    }
}
