/*
 * Holds one 3D tiles record: its ID, name, path and load flag, x/y/z offsets, camera position,
 * heading and pitch, and four clarity settings kept as strings. Each field carries an @Excel name,
 * and the class extends BaseEntity. Instances are filled either through the setters after the
 * no-argument constructor or all at once through the fourteen-argument constructor. equals and
 * hashCode cover all fourteen fields declared here but none inherited from BaseEntity, while
 * toString prints only ten of them.
 */
package com.ruoyi.management3d.tiles3d.domain;

import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A plain mutable bean with no validation: every field may be null, and setters accept any value,
 * including empty strings.
 */
public class Tiles3d extends BaseEntity {
    /**
     * Fixed at 1L. Changing it makes Java serialization reject instances that were serialized
     * under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @Excel(name = "ID")
    private String tilesId;

    /**
     * 实景三维名称
     */
    @Excel(name = "实景三维名称")
    private String tilesName;

    /**
     * 实景三维路径
     */
    @Excel(name = "实景三维路径")
    private String tilesUrl;

    /**
     * 是否默认加载ff默认初始化
     */
    @Excel(name = "是否默认加载ff默认初始化")
    private String tilesType;

    /**
     * x轴偏移
     */
    @Excel(name = "x轴偏移")
    private Double tilesX;

    /**
     * y轴偏移
     */
    @Excel(name = "y轴偏移")
    private Double tilesY;

    /**
     * z轴偏移
     */
    @Excel(name = "z轴偏移")
    private Double tilesZ;

    /**
     * 相机坐标
     */
    @Excel(name = "相机坐标")
    private String camPoi;

    /**
     * 相机方位
     */
    @Excel(name = "相机方位")
    private Double camHeading;

    /**
     * 相机俯仰
     */
    @Excel(name = "相机俯仰")
    private Double camPitch;

    /**
     * 清晰度1
     */
    @Excel(name = "清晰度1")
    private String maximumScreenSpaceError;

    /**
     * 清晰度2
     */
    @Excel(name = "清晰度2")
    private String maximumMemoryUsage;

    /**
     * 清晰度3
     */
    @Excel(name = "清晰度3")
    private String cullRequestsWhileMovingMultiplier;

    /**
     * 清晰度4
     */
    @Excel(name = "清晰度4")
    private String dynamicScreenSpaceErrorDensity;


    /**
     * Prints only the first ten fields. The four clarity fields and all BaseEntity fields are left
     * out, so two objects that print identically can still be unequal.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("tilesId", getTilesId())
                .append("tilesName", getTilesName())
                .append("tilesUrl", getTilesUrl())
                .append("tilesType", getTilesType())
                .append("tilesX", getTilesX())
                .append("tilesY", getTilesY())
                .append("tilesZ", getTilesZ())
                .append("camPoi", getCamPoi())
                .append("camHeading", getCamHeading())
                .append("camPitch", getCamPitch())
                .toString();
    }
    /**
     * The getters return fields directly. equals and hashCode read values through them, so a
     * subclass overriding a getter also changes equality and hashing.
     */
    public String getTilesId() {
        return this.tilesId;
    }

    public String getTilesName() {
        return this.tilesName;
    }

    public String getTilesUrl() {
        return this.tilesUrl;
    }

    public String getTilesType() {
        return this.tilesType;
    }

    public Double getTilesX() {
        return this.tilesX;
    }

    public Double getTilesY() {
        return this.tilesY;
    }

    public Double getTilesZ() {
        return this.tilesZ;
    }

    public String getCamPoi() {
        return this.camPoi;
    }

    public Double getCamHeading() {
        return this.camHeading;
    }

    public Double getCamPitch() {
        return this.camPitch;
    }

    public String getMaximumScreenSpaceError() {
        return this.maximumScreenSpaceError;
    }

    public String getMaximumMemoryUsage() {
        return this.maximumMemoryUsage;
    }

    public String getCullRequestsWhileMovingMultiplier() {
        return this.cullRequestsWhileMovingMultiplier;
    }

    public String getDynamicScreenSpaceErrorDensity() {
        return this.dynamicScreenSpaceErrorDensity;
    }

    /**
     * The setters store the argument as given, with no null or range check. Because hashCode
     * depends on every field, changing a field after the object is placed in a HashSet or used as
     * a HashMap key makes it unfindable there.
     */
    public void setTilesId(String tilesId) {
        this.tilesId = tilesId;
    }

    public void setTilesName(String tilesName) {
        this.tilesName = tilesName;
    }

    public void setTilesUrl(String tilesUrl) {
        this.tilesUrl = tilesUrl;
    }

    public void setTilesType(String tilesType) {
        this.tilesType = tilesType;
    }

    public void setTilesX(Double tilesX) {
        this.tilesX = tilesX;
    }

    public void setTilesY(Double tilesY) {
        this.tilesY = tilesY;
    }

    public void setTilesZ(Double tilesZ) {
        this.tilesZ = tilesZ;
    }

    public void setCamPoi(String camPoi) {
        this.camPoi = camPoi;
    }

    public void setCamHeading(Double camHeading) {
        this.camHeading = camHeading;
    }

    public void setCamPitch(Double camPitch) {
        this.camPitch = camPitch;
    }

    public void setMaximumScreenSpaceError(String maximumScreenSpaceError) {
        this.maximumScreenSpaceError = maximumScreenSpaceError;
    }

    public void setMaximumMemoryUsage(String maximumMemoryUsage) {
        this.maximumMemoryUsage = maximumMemoryUsage;
    }

    public void setCullRequestsWhileMovingMultiplier(String cullRequestsWhileMovingMultiplier) {
        this.cullRequestsWhileMovingMultiplier = cullRequestsWhileMovingMultiplier;
    }

    public void setDynamicScreenSpaceErrorDensity(String dynamicScreenSpaceErrorDensity) {
        this.dynamicScreenSpaceErrorDensity = dynamicScreenSpaceErrorDensity;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself without any field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof Tiles3d)) return false;
        final Tiles3d other = (Tiles3d) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then makes the check fail in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        // The numeric fields come first, then the strings. The order does not change the result,
        // only how early a mismatch returns.
        final Object this$tilesX = this.getTilesX();
        final Object other$tilesX = other.getTilesX();
        // Null-safe comparison: both null counts as equal, and exactly one null counts as unequal.
        // Double.equals makes NaN equal to NaN, while 0.0 and -0.0 are unequal.
        if (this$tilesX == null ? other$tilesX != null : !this$tilesX.equals(other$tilesX)) return false;
        final Object this$tilesY = this.getTilesY();
        final Object other$tilesY = other.getTilesY();
        if (this$tilesY == null ? other$tilesY != null : !this$tilesY.equals(other$tilesY)) return false;
        final Object this$tilesZ = this.getTilesZ();
        final Object other$tilesZ = other.getTilesZ();
        if (this$tilesZ == null ? other$tilesZ != null : !this$tilesZ.equals(other$tilesZ)) return false;
        final Object this$camHeading = this.getCamHeading();
        final Object other$camHeading = other.getCamHeading();
        if (this$camHeading == null ? other$camHeading != null : !this$camHeading.equals(other$camHeading))
            return false;
        final Object this$camPitch = this.getCamPitch();
        final Object other$camPitch = other.getCamPitch();
        if (this$camPitch == null ? other$camPitch != null : !this$camPitch.equals(other$camPitch)) return false;
        // String fields compare by exact content, so differing case or trailing spaces make
        // records unequal even with the same tilesId.
        final Object this$tilesId = this.getTilesId();
        final Object other$tilesId = other.getTilesId();
        if (this$tilesId == null ? other$tilesId != null : !this$tilesId.equals(other$tilesId)) return false;
        final Object this$tilesName = this.getTilesName();
        final Object other$tilesName = other.getTilesName();
        if (this$tilesName == null ? other$tilesName != null : !this$tilesName.equals(other$tilesName)) return false;
        final Object this$tilesUrl = this.getTilesUrl();
        final Object other$tilesUrl = other.getTilesUrl();
        if (this$tilesUrl == null ? other$tilesUrl != null : !this$tilesUrl.equals(other$tilesUrl)) return false;
        final Object this$tilesType = this.getTilesType();
        final Object other$tilesType = other.getTilesType();
        if (this$tilesType == null ? other$tilesType != null : !this$tilesType.equals(other$tilesType)) return false;
        final Object this$camPoi = this.getCamPoi();
        final Object other$camPoi = other.getCamPoi();
        if (this$camPoi == null ? other$camPoi != null : !this$camPoi.equals(other$camPoi)) return false;
        final Object this$maximumScreenSpaceError = this.getMaximumScreenSpaceError();
        final Object other$maximumScreenSpaceError = other.getMaximumScreenSpaceError();
        if (this$maximumScreenSpaceError == null ? other$maximumScreenSpaceError != null : !this$maximumScreenSpaceError.equals(other$maximumScreenSpaceError))
            return false;
        final Object this$maximumMemoryUsage = this.getMaximumMemoryUsage();
        final Object other$maximumMemoryUsage = other.getMaximumMemoryUsage();
        if (this$maximumMemoryUsage == null ? other$maximumMemoryUsage != null : !this$maximumMemoryUsage.equals(other$maximumMemoryUsage))
            return false;
        final Object this$cullRequestsWhileMovingMultiplier = this.getCullRequestsWhileMovingMultiplier();
        final Object other$cullRequestsWhileMovingMultiplier = other.getCullRequestsWhileMovingMultiplier();
        if (this$cullRequestsWhileMovingMultiplier == null ? other$cullRequestsWhileMovingMultiplier != null : !this$cullRequestsWhileMovingMultiplier.equals(other$cullRequestsWhileMovingMultiplier))
            return false;
        final Object this$dynamicScreenSpaceErrorDensity = this.getDynamicScreenSpaceErrorDensity();
        final Object other$dynamicScreenSpaceErrorDensity = other.getDynamicScreenSpaceErrorDensity();
        if (this$dynamicScreenSpaceErrorDensity == null ? other$dynamicScreenSpaceErrorDensity != null : !this$dynamicScreenSpaceErrorDensity.equals(other$dynamicScreenSpaceErrorDensity))
            return false;
        // Reached only when all fourteen fields match. super.equals is never consulted, so records
        // differing only in BaseEntity fields are equal.
        return true;
    }

    /**
     * Returns true for a Tiles3d or any subclass. Subclasses that add fields should override it so
     * they are not equal to plain Tiles3d objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Tiles3d;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order equals compares them, multiplying by 59 at each
        // step. A null field adds 43. Any field added to equals must also be added here, or equal
        // objects could hash differently.
        final int PRIME = 59;
        int result = 1;
        final Object $tilesX = this.getTilesX();
        // With every field null the result grows as 1*59+43 = 102, then 102*59+43 = 6061, and so
        // on for fourteen steps. Larger values silently wrap around in int arithmetic, which keeps
        // the result deterministic.
        result = result * PRIME + ($tilesX == null ? 43 : $tilesX.hashCode());
        final Object $tilesY = this.getTilesY();
        result = result * PRIME + ($tilesY == null ? 43 : $tilesY.hashCode());
        final Object $tilesZ = this.getTilesZ();
        result = result * PRIME + ($tilesZ == null ? 43 : $tilesZ.hashCode());
        final Object $camHeading = this.getCamHeading();
        result = result * PRIME + ($camHeading == null ? 43 : $camHeading.hashCode());
        final Object $camPitch = this.getCamPitch();
        result = result * PRIME + ($camPitch == null ? 43 : $camPitch.hashCode());
        final Object $tilesId = this.getTilesId();
        // String.hashCode depends only on content, matching the content-based String.equals used
        // above.
        result = result * PRIME + ($tilesId == null ? 43 : $tilesId.hashCode());
        final Object $tilesName = this.getTilesName();
        result = result * PRIME + ($tilesName == null ? 43 : $tilesName.hashCode());
        final Object $tilesUrl = this.getTilesUrl();
        result = result * PRIME + ($tilesUrl == null ? 43 : $tilesUrl.hashCode());
        final Object $tilesType = this.getTilesType();
        result = result * PRIME + ($tilesType == null ? 43 : $tilesType.hashCode());
        final Object $camPoi = this.getCamPoi();
        result = result * PRIME + ($camPoi == null ? 43 : $camPoi.hashCode());
        final Object $maximumScreenSpaceError = this.getMaximumScreenSpaceError();
        result = result * PRIME + ($maximumScreenSpaceError == null ? 43 : $maximumScreenSpaceError.hashCode());
        final Object $maximumMemoryUsage = this.getMaximumMemoryUsage();
        result = result * PRIME + ($maximumMemoryUsage == null ? 43 : $maximumMemoryUsage.hashCode());
        final Object $cullRequestsWhileMovingMultiplier = this.getCullRequestsWhileMovingMultiplier();
        result = result * PRIME + ($cullRequestsWhileMovingMultiplier == null ? 43 : $cullRequestsWhileMovingMultiplier.hashCode());
        final Object $dynamicScreenSpaceErrorDensity = this.getDynamicScreenSpaceErrorDensity();
        result = result * PRIME + ($dynamicScreenSpaceErrorDensity == null ? 43 : $dynamicScreenSpaceErrorDensity.hashCode());
        return result;
    }

    /**
     * Arguments are positional and several neighbours share a type. For example, swapping tilesX
     * and tilesY, or two of the clarity strings, still compiles and silently stores the values in
     * the wrong fields.
     */
    public Tiles3d(final String tilesId, final String tilesName, final String tilesUrl, final String tilesType, final Double tilesX, final Double tilesY, final Double tilesZ, final String camPoi, final Double camHeading, final Double camPitch, final String maximumScreenSpaceError, final String maximumMemoryUsage, final String cullRequestsWhileMovingMultiplier, final String dynamicScreenSpaceErrorDensity) {
        this.tilesId = tilesId;
        this.tilesName = tilesName;
        this.tilesUrl = tilesUrl;
        this.tilesType = tilesType;
        this.tilesX = tilesX;
        this.tilesY = tilesY;
        this.tilesZ = tilesZ;
        this.camPoi = camPoi;
        this.camHeading = camHeading;
        this.camPitch = camPitch;
        this.maximumScreenSpaceError = maximumScreenSpaceError;
        this.maximumMemoryUsage = maximumMemoryUsage;
        this.cullRequestsWhileMovingMultiplier = cullRequestsWhileMovingMultiplier;
        this.dynamicScreenSpaceErrorDensity = dynamicScreenSpaceErrorDensity;
    }

    /**
     * Leaves every field null, and BaseEntity's fields at whatever its own constructor sets.
     * Values then come through the setters.
     */
    public Tiles3d() {
    }
}
