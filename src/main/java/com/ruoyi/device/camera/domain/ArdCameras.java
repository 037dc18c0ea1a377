/*
 * Holds one camera row as a plain bean: network address, sign-in account, channel count,
 * geographic position, and the owning department and user, with one getter and setter per field
 * and no checks. The @Excel fields carry column titles, the password is read from JSON but never
 * written back out, and deptId and userId are the values that data-scope filtering compares
 * against.
 */
package com.ruoyi.device.camera.domain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

/**
 * 相机对象 ard_cameras
 */
public class ArdCameras extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String id;

    @Excel(name = "相机名称")
    private String name;

    @Excel(name = "IP地址")
    private String ip;

    @Excel(name = "端口")
    private Integer port;

    @Excel(name = "用户名")
    private String username;

    /**
     * WRITE_ONLY lets Jackson take the password from a request body but leaves it out of every
     * serialized response; getPassword still returns it to Java callers.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;

    @Excel(name = "通道数")
    private Integer channel;

    private Integer loginId;

    /**
     * Longitude, latitude and altitude are boxed Doubles, so an unset coordinate stays null rather
     * than 0.
     */
    @Excel(name = "经度")
    private Double longitude;

    @Excel(name = "纬度")
    private Double latitude;

    @Excel(name = "海拔")
    private Double altitude;

    @Excel(name = "部门id")
    private Long deptId;

    /**
     * Set to the current login's id by ArdCamerasServiceImpl.insertArdCameras; the self-only scope
     * matches rows by a user_id column.
     */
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getLoginId() {
        return loginId;
    }

    public void setLoginId(Integer loginId) {
        this.loginId = loginId;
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
