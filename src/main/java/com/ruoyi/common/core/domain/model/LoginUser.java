/*
 * Holds the authenticated user that SecurityUtils reads from the Spring Security context: id,
 * department, credentials, each role's data scope and the permission strings. Every field is final
 * and set once in the constructor. Spring Security sees no granted authorities and an account that
 * is always active, so permission checks must use the permission strings.
 */
package com.ruoyi.common.core.domain.model;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 登录用户身份：用户ID、账号、部门、各角色的数据范围和权限
 */
public class LoginUser implements UserDetails {
    private static final long serialVersionUID = 1L;

    private final String userId;
    private final Long deptId;
    private final String username;
    private final String password;
    /** 各角色的数据范围（sys_role.data_scope） */
    private final List<String> dataScopes;
    /** 权限标识（sys_menu.perms） */
    private final Set<String> permissions;

    /**
     * Keeps the given list and set objects themselves, so later changes made by the caller show
     * through the getters.
     */
    public LoginUser(String userId, Long deptId, String username, String password, List<String> dataScopes, Set<String> permissions) {
        this.userId = userId;
        this.deptId = deptId;
        this.username = username;
        this.password = password;
        this.dataScopes = dataScopes;
        this.permissions = permissions;
    }

    public String getUserId() {
        return userId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public List<String> getDataScopes() {
        return dataScopes;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    /**
     * Always empty, so role or authority checks in Spring Security never match this user;
     * permissions are carried separately.
     */
    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        return Collections.emptyList();
    }

    /**
     * These four status checks all return true, so Spring Security never rejects this user as
     * expired, locked or disabled.
     */
    @Override
    public boolean isAccountNonExpired() {
        return true;
    }

    @Override
    public boolean isAccountNonLocked() {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
