/*
 * Loads a login by account name for Spring Security. It builds a LoginUser from the sys_user row
 * plus two further queries for the roles' data scopes and permission strings.
 */
package com.ruoyi.framework.web.service;

import com.ruoyi.common.core.domain.model.LoginUser;
import com.ruoyi.system.mapper.SysUserMapper;

import java.util.HashSet;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * 从sys_user加载登录用户，连同其角色的数据范围和权限
 */
@Service
public class UserDetailsServiceImpl implements UserDetailsService {
    @Resource
    private SysUserMapper userMapper;

    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        Map<String, Object> user = userMapper.selectUserByUserName(username);
        // An unknown account throws, which Spring Security turns into a failed sign-in.
        if (user == null) {
            throw new UsernameNotFoundException("登录用户：" + username + " 不存在");
        }
        String userId = (String) user.get("user_id");
        // Read as Number because the driver may return Integer, Long or BigInteger for the column;
        // a null department stays null.
        Number deptId = (Number) user.get("dept_id");
        return new LoginUser(userId, deptId == null ? null : deptId.longValue(), username, (String) user.get("password"),
                userMapper.selectDataScopesByUserId(userId), new HashSet<>(userMapper.selectPermsByUserId(userId)));
    }
}
