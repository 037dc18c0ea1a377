/*
 * Carries one electricity-theft alarm record: identity and text fields, when the alarm started and
 * when it was viewed, a map position, the owning department and an alarm type code. It has only
 * getters and setters, with no logic of its own. BaseEntity adds the creator and updater audit
 * fields and the params map.
 */
package com.ruoyi.alarm.stealAlarm.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.common.core.domain.BaseEntity;

import java.util.Date;

/**
 * 盗电报警对象 ard_alarm_stealelec
 */
public class ArdAlarmStealelec extends BaseEntity {
    /**
     * Fixed serial version, so serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String describe;

    /**
     * Jackson writes and reads this date with this pattern, so a JSON value in another form fails
     * to deserialize.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    private String catalogText;

    /**
     * Uses the same JSON pattern as startTime and stays null until set; the getter returns the
     * stored Date object itself.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date viewTime;

    /**
     * Longitude and latitude are boxed Doubles, so an unknown position stays null rather than
     * becoming 0.0.
     */
    private Double longitude;

    private Double latitude;

    /**
     * Boxed Long, so a record with no department has null here rather than 0.
     */
    private Long deptId;

    /**
     * Boxed Integer, so an absent type code is null, not 0.
     */
    private Integer command;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getCatalogText() {
        return catalogText;
    }

    public void setCatalogText(String catalogText) {
        this.catalogText = catalogText;
    }

    public Date getViewTime() {
        return viewTime;
    }

    public void setViewTime(Date viewTime) {
        this.viewTime = viewTime;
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

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Integer getCommand() {
        return command;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }
}
