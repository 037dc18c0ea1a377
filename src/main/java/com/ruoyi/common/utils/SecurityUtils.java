/*
 * Reads the current LoginUser from Spring Security's thread-bound context. currentUser returns
 * null when there is none, while getLoginUser and the id and username getters throw instead.
 */
package com.ruoyi.common.utils;

import com.ruoyi.common.core.domain.model.LoginUser;
import com.ruoyi.common.exception.ServiceException;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 当前登录用户
 */
public class SecurityUtils {
    /**
     * 当前登录用户，未登录时为null
     */
    public static LoginUser currentUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // An anonymous principal or any principal that is not a LoginUser, such as a plain string,
        // counts as no user.
        return authentication != null && authentication.getPrincipal() instanceof LoginUser
                ? (LoginUser) authentication.getPrincipal() : null;
    }

    public static LoginUser getLoginUser() {
        LoginUser loginUser = currentUser();
        // Threads with no authenticated request, such as scheduled tasks, get a ServiceException
        // here.
        if (loginUser == null) {
            throw new ServiceException("获取用户信息异常");
        }
        return loginUser;
    }

    public static String getUserId() {
        return getLoginUser().getUserId();
    }

    public static String getUsername() {
        return getLoginUser().getUsername();
    }
}
