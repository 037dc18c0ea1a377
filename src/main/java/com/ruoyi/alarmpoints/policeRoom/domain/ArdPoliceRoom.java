/*
 * Holds one police room: its name, coordinates and altitude, the owning department and a user id.
 * The five @Excel fields are the spreadsheet columns, in declaration order, that ExcelUtil writes
 * and reads by header name. id and userId are never imported or exported.
 */
package com.ruoyi.alarmpoints.policeRoom.domain;

import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

/**
 * 警务室对象 ard_police_room
 */
public class ArdPoliceRoom extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * ExcelUtil matches imported columns on this header text, so renaming it stops older
     * spreadsheets from filling the field.
     */
    @Excel(name = "名称")
    private String name;

    @Excel(name = "经度")
    private Double longitude;

    @Excel(name = "纬度")
    private Double latitude;

    @Excel(name = "海拔")
    private Double altitude;

    /**
     * Imported as a Long: a numeric cell is truncated, for example 12.9 becomes 12, and a text
     * cell must parse as a whole number.
     */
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

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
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
