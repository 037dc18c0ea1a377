package com.ruoyi.alarmpoints.well.service;

import com.ruoyi.alarmpoints.well.domain.ArdAlarmpointsWell;

import java.util.List;

/**
 * 井管理Service接口
 */
public interface IArdAlarmpointsWellService {
    /**
     * 查询井
     *
     * @param id 井主键
     * @return 井
     */
    public ArdAlarmpointsWell selectArdAlarmpointsWellById(String id);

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
     * @param ids 需要删除的井主键集合
     * @return 结果
     */
    public int deleteArdAlarmpointsWellByIds(String[] ids);

    /**
     * 导入井数据
     *
     * @param wellList 井数据列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    public String importArdAlarmpointsWell(List<ArdAlarmpointsWell> wellList, Boolean isUpdateSupport, String operName);
}
