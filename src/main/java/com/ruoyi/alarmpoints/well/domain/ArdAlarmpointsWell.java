/*
 * Holds one well record, extending BaseEntity: identifiers, production attributes, the stations
 * the well belongs to, run status, coordinates and owning department and user ids. Seventeen of
 * its nineteen fields carry @Excel column names, which the controller's ExcelUtil reads when
 * exporting or importing rows; id and userId carry none. Equality, hashing and toString are
 * written out by hand over all nineteen of the class's own fields, read through their getters, and
 * nothing held in BaseEntity takes part. productionDate and its setter share a yyyy-MM-dd JSON
 * pattern, so that value travels as a plain day.
 */
package com.ruoyi.alarmpoints.well.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.common.annotation.Excel;
import com.ruoyi.common.core.domain.BaseEntity;

import java.util.Date;

/**
 * 井管理对象 ard_alarmpoints_well
 */
public class ArdAlarmpointsWell extends BaseEntity
{
    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * previously serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String id;

    /** 井号 */
    @Excel(name = "井号")
    private String wellId;

    /** 井号编码 */
    @Excel(name = "井号编码")
    private String wellNumber;

    /** 采油方式 */
    @Excel(name = "采油方式")
    private String oilProduction;

    /** 进所属区块 */
    @Excel(name = "进所属区块")
    private String wellBlock;

    /** 投产日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "投产日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date productionDate;

    /** 驱替方式 */
    @Excel(name = "驱替方式")
    private String displacementMode;

    /** 周边环境 */
    @Excel(name = "周边环境")
    private String surroundingEnvironment;

    /** 油井类型 */
    @Excel(name = "油井类型")
    private String wellType;

    /** 装载负荷 */
    @Excel(name = "装载负荷")
    private String installedLoad;

    /** 所属计量站或阀组名称 */
    @Excel(name = "所属计量站或阀组名称")
    private String meteringStation;

    /** 所属转接站 */
    @Excel(name = "所属转接站")
    private String transferStation;

    /** 所属脱水站 */
    @Excel(name = "所属脱水站")
    private String dehydrationStation;

    /** 运行状态 */
    @Excel(name = "运行状态")
    private String runStatus;

    /** 经度 */
    @Excel(name = "经度")
    private Double longitude;

    /** 纬度 */
    @Excel(name = "纬度")
    private Double latitude;

    /** 海拔 */
    @Excel(name = "海拔")
    private Double altitude;

    /** 部门id */
    @Excel(name = "部门id")
    private Long deptId;

    /** 用户id */
    private String userId;

    /**
     * equals, hashCode and toString read every field through these getters, so a subclass that
     * overrides a getter also changes what those three methods see.
     */
    public String getId()
    {
        return id;
    }

    public String getWellId()
    {
        return wellId;
    }

    public String getWellNumber()
    {
        return wellNumber;
    }

    public String getOilProduction()
    {
        return oilProduction;
    }

    public String getWellBlock()
    {
        return wellBlock;
    }

    public Date getProductionDate()
    {
        return productionDate;
    }

    public String getDisplacementMode()
    {
        return displacementMode;
    }

    public String getSurroundingEnvironment()
    {
        return surroundingEnvironment;
    }

    public String getWellType()
    {
        return wellType;
    }

    public String getInstalledLoad()
    {
        return installedLoad;
    }

    public String getMeteringStation()
    {
        return meteringStation;
    }

    public String getTransferStation()
    {
        return transferStation;
    }

    public String getDehydrationStation()
    {
        return dehydrationStation;
    }

    public String getRunStatus()
    {
        return runStatus;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Double getAltitude()
    {
        return altitude;
    }

    public Long getDeptId()
    {
        return deptId;
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Setters store the value exactly as given, with no check or trimming, so empty strings and
     * nulls reach the service unchanged.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public void setWellId(String wellId)
    {
        this.wellId = wellId;
    }

    public void setWellNumber(String wellNumber)
    {
        this.wellNumber = wellNumber;
    }

    public void setOilProduction(String oilProduction)
    {
        this.oilProduction = oilProduction;
    }

    public void setWellBlock(String wellBlock)
    {
        this.wellBlock = wellBlock;
    }

    /**
     * Jackson parses incoming text here with the yyyy-MM-dd pattern, so a day-only string becomes
     * a Date at the start of that day in the formatter's time zone, and writing the value out
     * drops any time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setProductionDate(Date productionDate)
    {
        this.productionDate = productionDate;
    }

    public void setDisplacementMode(String displacementMode)
    {
        this.displacementMode = displacementMode;
    }

    public void setSurroundingEnvironment(String surroundingEnvironment)
    {
        this.surroundingEnvironment = surroundingEnvironment;
    }

    public void setWellType(String wellType)
    {
        this.wellType = wellType;
    }

    public void setInstalledLoad(String installedLoad)
    {
        this.installedLoad = installedLoad;
    }

    public void setMeteringStation(String meteringStation)
    {
        this.meteringStation = meteringStation;
    }

    public void setTransferStation(String transferStation)
    {
        this.transferStation = transferStation;
    }

    public void setDehydrationStation(String dehydrationStation)
    {
        this.dehydrationStation = dehydrationStation;
    }

    public void setRunStatus(String runStatus)
    {
        this.runStatus = runStatus;
    }

    /**
     * Coordinates and altitude are boxed Doubles, so an absent value stays null instead of turning
     * into 0.0; equals and hashCode treat null as a value of its own.
     */
    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public void setAltitude(Double altitude)
    {
        this.altitude = altitude;
    }

    public void setDeptId(Long deptId)
    {
        this.deptId = deptId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Two wells are equal only when both are ArdAlarmpointsWell instances that accept each other
     * through canEqual and all nineteen fields match, with null matching only null. The checks
     * stop at the first difference. A new field must go into equals and hashCode together; if it
     * were added to hashCode alone, objects equal here could hash differently.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips every field comparison.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof ArdAlarmpointsWell)) return false;
        final ArdAlarmpointsWell other = (ArdAlarmpointsWell) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual to require its own type refuses a plain ArdAlarmpointsWell here, agreeing with
        // what its own equals would answer.
        if (!other.canEqual(this)) return false;
        final Object this$longitude = this.getLongitude();
        final Object other$longitude = other.getLongitude();
        // Double.equals compares bit patterns, so 0.0 and -0.0 count as different while NaN equals
        // NaN, unlike == on primitive doubles.
        if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) return false;
        final Object this$latitude = this.getLatitude();
        final Object other$latitude = other.getLatitude();
        if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
        final Object this$altitude = this.getAltitude();
        final Object other$altitude = other.getAltitude();
        if (this$altitude == null ? other$altitude != null : !this$altitude.equals(other$altitude)) return false;
        final Object this$deptId = this.getDeptId();
        final Object other$deptId = other.getDeptId();
        // Long.equals compares numeric values, so two distinct Long objects both holding 7 are
        // equal.
        if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
        // id is compared like any other field, so two wells with null ids and identical data are
        // equal, while two with the same id and one differing field are not.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$wellId = this.getWellId();
        final Object other$wellId = other.getWellId();
        if (this$wellId == null ? other$wellId != null : !this$wellId.equals(other$wellId)) return false;
        final Object this$wellNumber = this.getWellNumber();
        final Object other$wellNumber = other.getWellNumber();
        if (this$wellNumber == null ? other$wellNumber != null : !this$wellNumber.equals(other$wellNumber))
            return false;
        final Object this$oilProduction = this.getOilProduction();
        final Object other$oilProduction = other.getOilProduction();
        if (this$oilProduction == null ? other$oilProduction != null : !this$oilProduction.equals(other$oilProduction))
            return false;
        final Object this$wellBlock = this.getWellBlock();
        final Object other$wellBlock = other.getWellBlock();
        if (this$wellBlock == null ? other$wellBlock != null : !this$wellBlock.equals(other$wellBlock)) return false;
        final Object this$productionDate = this.getProductionDate();
        final Object other$productionDate = other.getProductionDate();
        // Date.equals compares millisecond time values, so two dates on the same day with
        // different times of day are unequal.
        if (this$productionDate == null ? other$productionDate != null : !this$productionDate.equals(other$productionDate))
            return false;
        final Object this$displacementMode = this.getDisplacementMode();
        final Object other$displacementMode = other.getDisplacementMode();
        if (this$displacementMode == null ? other$displacementMode != null : !this$displacementMode.equals(other$displacementMode))
            return false;
        final Object this$surroundingEnvironment = this.getSurroundingEnvironment();
        final Object other$surroundingEnvironment = other.getSurroundingEnvironment();
        if (this$surroundingEnvironment == null ? other$surroundingEnvironment != null : !this$surroundingEnvironment.equals(other$surroundingEnvironment))
            return false;
        final Object this$wellType = this.getWellType();
        final Object other$wellType = other.getWellType();
        if (this$wellType == null ? other$wellType != null : !this$wellType.equals(other$wellType)) return false;
        final Object this$installedLoad = this.getInstalledLoad();
        final Object other$installedLoad = other.getInstalledLoad();
        if (this$installedLoad == null ? other$installedLoad != null : !this$installedLoad.equals(other$installedLoad))
            return false;
        final Object this$meteringStation = this.getMeteringStation();
        final Object other$meteringStation = other.getMeteringStation();
        if (this$meteringStation == null ? other$meteringStation != null : !this$meteringStation.equals(other$meteringStation))
            return false;
        final Object this$transferStation = this.getTransferStation();
        final Object other$transferStation = other.getTransferStation();
        if (this$transferStation == null ? other$transferStation != null : !this$transferStation.equals(other$transferStation))
            return false;
        final Object this$dehydrationStation = this.getDehydrationStation();
        final Object other$dehydrationStation = other.getDehydrationStation();
        if (this$dehydrationStation == null ? other$dehydrationStation != null : !this$dehydrationStation.equals(other$dehydrationStation))
            return false;
        final Object this$runStatus = this.getRunStatus();
        final Object other$runStatus = other.getRunStatus();
        if (this$runStatus == null ? other$runStatus != null : !this$runStatus.equals(other$runStatus)) return false;
        // userId takes part in equality even though it has no Excel column, so two wells that are
        // otherwise identical but have different userId values are unequal.
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        // Reached only after all nineteen comparisons pass; fields held in BaseEntity are never
        // consulted.
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass that adds fields and wants strict equality
     * would override this to test for its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ArdAlarmpointsWell;
    }

    /**
     * Folds the same nineteen fields as equals, in the same order, so objects that equals accepts
     * always hash alike. The result depends on field order and may wrap past the int range, which
     * does not affect consistency.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
        // field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $longitude = this.getLongitude();
        // With every field null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for nineteen
        // steps, with int overflow wrapping silently.
        result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
        final Object $latitude = this.getLatitude();
        result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $altitude = this.getAltitude();
        result = result * PRIME + ($altitude == null ? 43 : $altitude.hashCode());
        final Object $deptId = this.getDeptId();
        result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $wellId = this.getWellId();
        result = result * PRIME + ($wellId == null ? 43 : $wellId.hashCode());
        final Object $wellNumber = this.getWellNumber();
        result = result * PRIME + ($wellNumber == null ? 43 : $wellNumber.hashCode());
        final Object $oilProduction = this.getOilProduction();
        result = result * PRIME + ($oilProduction == null ? 43 : $oilProduction.hashCode());
        final Object $wellBlock = this.getWellBlock();
        result = result * PRIME + ($wellBlock == null ? 43 : $wellBlock.hashCode());
        final Object $productionDate = this.getProductionDate();
        result = result * PRIME + ($productionDate == null ? 43 : $productionDate.hashCode());
        final Object $displacementMode = this.getDisplacementMode();
        result = result * PRIME + ($displacementMode == null ? 43 : $displacementMode.hashCode());
        final Object $surroundingEnvironment = this.getSurroundingEnvironment();
        result = result * PRIME + ($surroundingEnvironment == null ? 43 : $surroundingEnvironment.hashCode());
        final Object $wellType = this.getWellType();
        result = result * PRIME + ($wellType == null ? 43 : $wellType.hashCode());
        final Object $installedLoad = this.getInstalledLoad();
        result = result * PRIME + ($installedLoad == null ? 43 : $installedLoad.hashCode());
        final Object $meteringStation = this.getMeteringStation();
        result = result * PRIME + ($meteringStation == null ? 43 : $meteringStation.hashCode());
        final Object $transferStation = this.getTransferStation();
        result = result * PRIME + ($transferStation == null ? 43 : $transferStation.hashCode());
        final Object $dehydrationStation = this.getDehydrationStation();
        result = result * PRIME + ($dehydrationStation == null ? 43 : $dehydrationStation.hashCode());
        final Object $runStatus = this.getRunStatus();
        result = result * PRIME + ($runStatus == null ? 43 : $runStatus.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        return result;
    }

    /**
     * Lists all nineteen fields in declaration order, which differs from the order equals uses;
     * null fields print as the text null.
     */
    @Override
    public String toString() {
        // String concatenation calls Date.toString, so productionDate appears as the full default
        // text with time and zone, not the yyyy-MM-dd form used for JSON and Excel.
        return "ArdAlarmpointsWell(id=" + this.getId() + ", wellId=" + this.getWellId() + ", wellNumber=" + this.getWellNumber() + ", oilProduction=" + this.getOilProduction() + ", wellBlock=" + this.getWellBlock() + ", productionDate=" + this.getProductionDate() + ", displacementMode=" + this.getDisplacementMode() + ", surroundingEnvironment=" + this.getSurroundingEnvironment() + ", wellType=" + this.getWellType() + ", installedLoad=" + this.getInstalledLoad() + ", meteringStation=" + this.getMeteringStation() + ", transferStation=" + this.getTransferStation() + ", dehydrationStation=" + this.getDehydrationStation() + ", runStatus=" + this.getRunStatus() + ", longitude=" + this.getLongitude() + ", latitude=" + this.getLatitude() + ", altitude=" + this.getAltitude() + ", deptId=" + this.getDeptId() + ", userId=" + this.getUserId() + ")";
    }
}
