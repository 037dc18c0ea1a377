/*
 * Holds one camera calibration record: the camera it belongs to, a name, a target longitude and
 * latitude, a pan, tilt and zoom reading, and pan and tilt differences. The controller uses it
 * both as the query filter and as the exported row. Setters return this so values can be chained.
 * equals and hashCode cover exactly the ten declared fields under matching rules, so two records
 * are equal only when all ten match; fields inherited from BaseEntity take no part.
 */
package com.ruoyi.device.cameracalibration.domain;

import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 光电标定对象
 */
public class ArdCamerasCalibration extends BaseEntity {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 标定主键
     */
    private String id;
    /**
     * 相机ID
     */
    @Excel(name = "相机ID")
    private String cameraId;
    /**
     * 标定名称
     */
    @Excel(name = "标定名称")
    private String name;
    /**
     * 目标经度
     */
    @Excel(name = "目标经度")
    private double targetLongitude;
    /**
     * 目标纬度
     */
    @Excel(name = "目标纬度")
    private double targetLatitude;
    /**
     * 水平角度
     */
    @Excel(name = "水平角度")
    private double pan;
    /**
     * 俯仰角度
     */
    @Excel(name = "俯仰角度")
    private double tilt;
    /**
     * 变倍
     */
    @Excel(name = "变倍")
    private double zoom;
    /**
     * 水平角差值
     */
    @Excel(name = "水平角差值")
    private double panDiff;
    /**
     * 俯仰角差值
     */
    @Excel(name = "俯仰角差值")
    private double tiltDiff;

    @Override
    public String toString() {
        // Prints the ten declared fields one per line through their getters; inherited BaseEntity
        // fields are left out.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("id", getId()).append("cameraId", getCameraId()).append("name", getName()).append("targetLongitude", getTargetLongitude()).append("targetLatitude", getTargetLatitude()).append("pan", getPan()).append("tilt", getTilt()).append("zoom", getZoom()).append("panDiff", getPanDiff()).append("tiltDiff", getTiltDiff()).toString();
    }

    public String getId() {
        return this.id;
    }

    public String getCameraId() {
        return this.cameraId;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The numeric fields are primitive doubles, so a record built without them holds 0.0, and an
     * unset value cannot be told from a real zero.
     */
    public double getTargetLongitude() {
        return this.targetLongitude;
    }

    public double getTargetLatitude() {
        return this.targetLatitude;
    }

    public double getPan() {
        return this.pan;
    }

    public double getTilt() {
        return this.tilt;
    }

    public double getZoom() {
        return this.zoom;
    }

    public double getPanDiff() {
        return this.panDiff;
    }

    public double getTiltDiff() {
        return this.tiltDiff;
    }

    /**
     * Each setter returns this, so a record can be filled in one chain, e.g. new
     * ArdCamerasCalibration().setCameraId(c).setPan(12.5).
     */
    public ArdCamerasCalibration setId(String id) {
        this.id = id;
        return this;
    }

    public ArdCamerasCalibration setCameraId(String cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public ArdCamerasCalibration setName(String name) {
        this.name = name;
        return this;
    }

    public ArdCamerasCalibration setTargetLongitude(double targetLongitude) {
        this.targetLongitude = targetLongitude;
        return this;
    }

    public ArdCamerasCalibration setTargetLatitude(double targetLatitude) {
        this.targetLatitude = targetLatitude;
        return this;
    }

    public ArdCamerasCalibration setPan(double pan) {
        this.pan = pan;
        return this;
    }

    public ArdCamerasCalibration setTilt(double tilt) {
        this.tilt = tilt;
        return this;
    }

    public ArdCamerasCalibration setZoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    public ArdCamerasCalibration setPanDiff(double panDiff) {
        this.panDiff = panDiff;
        return this;
    }

    public ArdCamerasCalibration setTiltDiff(double tiltDiff) {
        this.tiltDiff = tiltDiff;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ArdCamerasCalibration)) return false;
        final ArdCamerasCalibration other = (ArdCamerasCalibration) o;
        // Lets a subclass that overrides canEqual refuse equality with this class, so a.equals(b)
        // and b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        // Double.compare is used rather than ==, so two NaN values count as equal while 0.0 and
        // -0.0 do not: Double.compare(0.0, -0.0) is 1, and this line returns false.
        if (Double.compare(this.getTargetLongitude(), other.getTargetLongitude()) != 0) return false;
        if (Double.compare(this.getTargetLatitude(), other.getTargetLatitude()) != 0) return false;
        if (Double.compare(this.getPan(), other.getPan()) != 0) return false;
        if (Double.compare(this.getTilt(), other.getTilt()) != 0) return false;
        if (Double.compare(this.getZoom(), other.getZoom()) != 0) return false;
        if (Double.compare(this.getPanDiff(), other.getPanDiff()) != 0) return false;
        if (Double.compare(this.getTiltDiff(), other.getTiltDiff()) != 0) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: two null ids are equal, but a null and a non-null id are not;
        // cameraId and name below follow the same rule.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$cameraId = this.getCameraId();
        final Object other$cameraId = other.getCameraId();
        if (this$cameraId == null ? other$cameraId != null : !this$cameraId.equals(other$cameraId)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type; the check at
     * the top of equals then keeps equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ArdCamerasCalibration;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field as result * 59 + fieldHash, in the same field set as
        // equals, so equal records give equal hashes; int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final long $targetLongitude = Double.doubleToLongBits(this.getTargetLongitude());
        // Hashes the raw bits, matching Double.compare in equals. For 1.0 the bits are
        // 0x3FF0000000000000, and XOR with the high half leaves the low 32 bits 0x3FF00000, so the
        // field adds 1072693248.
        result = result * PRIME + (int) ($targetLongitude >>> 32 ^ $targetLongitude);
        final long $targetLatitude = Double.doubleToLongBits(this.getTargetLatitude());
        result = result * PRIME + (int) ($targetLatitude >>> 32 ^ $targetLatitude);
        final long $pan = Double.doubleToLongBits(this.getPan());
        result = result * PRIME + (int) ($pan >>> 32 ^ $pan);
        final long $tilt = Double.doubleToLongBits(this.getTilt());
        result = result * PRIME + (int) ($tilt >>> 32 ^ $tilt);
        final long $zoom = Double.doubleToLongBits(this.getZoom());
        result = result * PRIME + (int) ($zoom >>> 32 ^ $zoom);
        final long $panDiff = Double.doubleToLongBits(this.getPanDiff());
        result = result * PRIME + (int) ($panDiff >>> 32 ^ $panDiff);
        final long $tiltDiff = Double.doubleToLongBits(this.getTiltDiff());
        result = result * PRIME + (int) ($tiltDiff >>> 32 ^ $tiltDiff);
        final Object $id = this.getId();
        // A null string adds the constant 43 instead of calling hashCode, so null fields never
        // throw here.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $cameraId = this.getCameraId();
        result = result * PRIME + ($cameraId == null ? 43 : $cameraId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    public ArdCamerasCalibration() {
    }

    /**
     * Arguments follow the field order. The seven doubles are positional, so swapping longitude
     * and latitude still compiles and shows up only in the stored values.
     */
    public ArdCamerasCalibration(final String id, final String cameraId, final String name, final double targetLongitude, final double targetLatitude, final double pan, final double tilt, final double zoom, final double panDiff, final double tiltDiff) {
        this.id = id;
        this.cameraId = cameraId;
        this.name = name;
        this.targetLongitude = targetLongitude;
        this.targetLatitude = targetLatitude;
        this.pan = pan;
        this.tilt = tilt;
        this.zoom = zoom;
        this.panDiff = panDiff;
        this.tiltDiff = tiltDiff;
    }
}
