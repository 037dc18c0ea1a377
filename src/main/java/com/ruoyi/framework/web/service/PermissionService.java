package com.ruoyi.framework.web.service;

import com.ruoyi.common.core.domain.entity.SysUser;
import com.ruoyi.common.core.domain.model.LoginUser;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

/**
 * 权限判断，供@PreAuthorize("@ss.hasPermi('...')")使用：管理员拥有全部权限
 */
@Service("ss")
public class PermissionService {
    public boolean hasPermi(String permission) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null || !(authentication.getPrincipal() instanceof LoginUser)) {
            return false;
        }
        LoginUser loginUser = (LoginUser) authentication.getPrincipal();
        return SysUser.isAdmin(loginUser.getUserId()) || loginUser.getPermissions().contains(permission);
    }
}
