package com.ruoyi.device.external.service;

import com.ruoyi.device.external.domain.ArdEquipExternal;

import java.util.List;

/**
 * 外联设备管理Service接口
 */
public interface IArdEquipExternalService {
    /**
     * 查询外联设备管理
     *
     * @param id 外联设备管理主键
     * @return 外联设备管理
     */
    public ArdEquipExternal selectArdEquipExternalById(String id);

    /**
     * 查询外联设备管理列表
     *
     * @param ardEquipExternal 外联设备管理
     * @return 外联设备管理集合
     */
    public List<ArdEquipExternal> selectArdEquipExternalList(ArdEquipExternal ardEquipExternal);

    /**
     * 新增外联设备管理
     *
     * @param ardEquipExternal 外联设备管理
     * @return 结果
     */
    public int insertArdEquipExternal(ArdEquipExternal ardEquipExternal);

    /**
     * 修改外联设备管理
     *
     * @param ardEquipExternal 外联设备管理
     * @return 结果
     */
    public int updateArdEquipExternal(ArdEquipExternal ardEquipExternal);

    /**
     * 批量删除外联设备管理
     *
     * @param ids 需要删除的外联设备管理主键集合
     * @return 结果
     */
    public int deleteArdEquipExternalByIds(String[] ids);

    /**
     * 删除外联设备管理信息
     *
     * @param id 外联设备管理主键
     * @return 结果
     */
    public int deleteArdEquipExternalById(String id);
}
