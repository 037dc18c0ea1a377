/*
 * Holds one point along a pipeline: the pipeline it belongs to through tubeId, a reel number,
 * coordinates and altitude, the department and a user id. Only reelNumber carries a validation
 * constraint. tubeId is not an @Excel column, so rows read from a spreadsheet have no pipeline
 * link until the caller sets it.
 */
package com.ruoyi.alarmpoints.tube.domain;

import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

import javax.validation.constraints.NotBlank;

/**
 * 管线详情对象 ard_tubes_details
 */
public class ArdTubesDetails extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String id;

    private String tubeId;

    @Excel(name = "管线编号")
    @NotBlank(message = "管线编号不能为空")
    private String reelNumber;

    @Excel(name = "经度")
    private Double longitude;

    @Excel(name = "纬度")
    private Double latitude;

    /**
     * Boxed Double, so a missing altitude stays null instead of 0.0.
     */
    @Excel(name = "海拔")
    private Double altitude;

    @Excel(name = "部门id")
    private Long deptId;

    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTubeId() {
        return tubeId;
    }

    public void setTubeId(String tubeId) {
        this.tubeId = tubeId;
    }

    public String getReelNumber() {
        return reelNumber;
    }

    public void setReelNumber(String reelNumber) {
        this.reelNumber = reelNumber;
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
