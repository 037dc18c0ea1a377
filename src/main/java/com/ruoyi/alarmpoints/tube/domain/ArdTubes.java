/*
 * Holds one pipeline header: its name, a count of detail rows, the owning department and a user
 * id. name, childCount and deptId are the @Excel columns, in that order, for ExcelUtil.
 */
package com.ruoyi.alarmpoints.tube.domain;

import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

/**
 * 管线对象 ard_tubes
 */
public class ArdTubes extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String id;

    @Excel(name = "管线名称")
    private String name;

    /**
     * Integer column; ExcelUtil truncates a numeric cell, for example 3.7 imports as 3, and it
     * stores the value exactly as given.
     */
    @Excel(name = "管线详情数")
    private Integer childCount;

    @Excel(name = "部门id")
    private Long deptId;

    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
