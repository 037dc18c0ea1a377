package com.ruoyi.system.mapper;

import java.util.List;
import java.util.Map;

/**
 * 用户登录所需的查询
 */
public interface SysUserMapper {
    /**
     * 按账号查询用户：user_id、dept_id、user_name、password
     */
    public Map<String, Object> selectUserByUserName(String userName);

    /**
     * 查询用户各角色的数据范围
     */
    public List<String> selectDataScopesByUserId(String userId);

    /**
     * 查询用户各角色的权限标识
     */
    public List<String> selectPermsByUserId(String userId);
}
