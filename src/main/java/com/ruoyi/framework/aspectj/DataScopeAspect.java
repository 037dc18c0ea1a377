/*
 * Runs before every method annotated @DataScope and writes an SQL fragment into params.dataScope
 * of the first BaseEntity argument, for the query to use. It always empties the fragment first and
 * leaves it empty when there is no login or the login is an admin. Otherwise it ORs together one
 * condition per role scope and stores the bound values beside the fragment.
 */
package com.ruoyi.framework.aspectj;

import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.core.domain.BaseEntity;
import com.ruoyi.common.core.domain.entity.SysUser;
import com.ruoyi.common.core.domain.model.LoginUser;
import com.ruoyi.common.utils.SecurityUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

/**
 * 数据过滤：按当前用户角色的数据范围，在方法第一个BaseEntity参数的params.dataScope放入SQL条件。
 * 条件里的值用#{params.*}占位，由MyBatis作为参数绑定。没有用户别名的表（无user_id）不给仅本人权限任何数据。
 */
@Aspect
@Component
public class DataScopeAspect {
    /** 全部数据权限 */
    public static final String DATA_SCOPE_ALL = "1";
    /** 本部门数据权限 */
    public static final String DATA_SCOPE_DEPT = "3";
    /** 本部门及以下数据权限 */
    public static final String DATA_SCOPE_DEPT_AND_CHILD = "4";
    /** 仅本人数据权限 */
    public static final String DATA_SCOPE_SELF = "5";

    @Before("@annotation(dataScope)")
    public void doBefore(JoinPoint point, DataScope dataScope) {
        BaseEntity entity = null;
        // Only the first BaseEntity argument is filtered; a method that has none is left
        // untouched.
        for (Object arg : point.getArgs()) {
            if (arg instanceof BaseEntity) {
                entity = (BaseEntity) arg;
                break;
            }
        }
        if (entity == null) {
            return;
        }
        // 先清空，防止请求参数带入
        entity.getParams().put("dataScope", "");
        LoginUser user = SecurityUtils.currentUser();
        if (user == null || SysUser.isAdmin(user.getUserId())) {
            return;
        }
        String dept = dataScope.deptAlias();
        String owner = dataScope.userAlias();
        List<String> conditions = new ArrayList<>();
        for (String scope : user.getDataScopes()) {
            if (DATA_SCOPE_ALL.equals(scope)) {
                // Any role with scope 1 wins: the method returns with the fragment empty, so no
                // filter applies.
                return;
            } else if (DATA_SCOPE_DEPT.equals(scope)) {
                conditions.add(dept + ".dept_id = #{params.dataScopeDeptId}");
            } else if (DATA_SCOPE_DEPT_AND_CHILD.equals(scope)) {
                conditions.add(dept + ".dept_id IN (SELECT dept_id FROM sys_dept WHERE dept_id = #{params.dataScopeDeptId}"
                        + " OR find_in_set(#{params.dataScopeDeptId}, ancestors))");
            } else if (DATA_SCOPE_SELF.equals(scope) && !owner.isEmpty()) {
                conditions.add(owner + ".user_id = #{params.dataScopeUserId}");
            }
        }
        // The values go into params rather than into the SQL text; a user with no department
        // stores null here.
        entity.getParams().put("dataScopeDeptId", user.getDeptId());
        entity.getParams().put("dataScopeUserId", user.getUserId());
        // For example, scopes 3 and 5 with aliases d and u give " AND (d.dept_id =
        // #{params.dataScopeDeptId} OR u.user_id = #{params.dataScopeUserId})". When no scope
        // matches, the result is " AND 1 = 0", which returns no rows.
        entity.getParams().put("dataScope", conditions.isEmpty() ? " AND 1 = 0" : " AND (" + String.join(" OR ", conditions) + ")");
    }
}
