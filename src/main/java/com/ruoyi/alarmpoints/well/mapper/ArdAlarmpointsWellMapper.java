package com.ruoyi.alarmpoints.well.mapper;

import com.ruoyi.alarmpoints.well.domain.ArdAlarmpointsWell;

import java.util.List;

/**
 * 井管理Mapper接口
 */
public interface ArdAlarmpointsWellMapper {
    /**
     * 查询井
     *
     * @param id 井主键
     * @return 井
     */
    public ArdAlarmpointsWell selectArdAlarmpointsWellById(String id);

    /**
     * 按井号查询井
     *
     * @param wellId 井号
     * @return 井
     */
    public ArdAlarmpointsWell selectArdAlarmpointsWellByWellId(String wellId);

    /**
     * 查询井列表
     *
     * @param ardAlarmpointsWell 井
     * @return 井集合
     */
    public List<ArdAlarmpointsWell> selectArdAlarmpointsWellList(ArdAlarmpointsWell ardAlarmpointsWell);

    /**
     * 新增井
     *
     * @param ardAlarmpointsWell 井
     * @return 结果
     */
    public int insertArdAlarmpointsWell(ArdAlarmpointsWell ardAlarmpointsWell);

    /**
     * 修改井
     *
     * @param ardAlarmpointsWell 井
     * @return 结果
     */
    public int updateArdAlarmpointsWell(ArdAlarmpointsWell ardAlarmpointsWell);

    /**
     * 批量删除井
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteArdAlarmpointsWellByIds(String[] ids);
}
