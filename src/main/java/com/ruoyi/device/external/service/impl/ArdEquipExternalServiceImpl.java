/*
 * Implements the external equipment service on top of its mapper, adding only audit data on writes
 * and a data-scope annotation on the list query. Insert stamps the current user as creator and
 * owner along with the current time, update stamps the updater and time, and reads and deletes
 * pass straight through.
 */
package com.ruoyi.device.external.service.impl;

import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.device.external.domain.ArdEquipExternal;
import com.ruoyi.device.external.mapper.ArdEquipExternalMapper;
import com.ruoyi.device.external.service.IArdEquipExternalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外联设备管理Service业务层处理
 */
@Service
public class ArdEquipExternalServiceImpl implements IArdEquipExternalService {
    @Autowired
    private ArdEquipExternalMapper ardEquipExternalMapper;

    /**
     * 查询外联设备管理
     *
     * @param id 外联设备管理主键
     * @return 外联设备管理
     */
    @Override
    public ArdEquipExternal selectArdEquipExternalById(String id) {
        return ardEquipExternalMapper.selectArdEquipExternalById(id);
    }

    /**
     * 查询外联设备管理列表
     *
     * @param ardEquipExternal 外联设备管理
     * @return 外联设备管理
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdEquipExternal> selectArdEquipExternalList(ArdEquipExternal ardEquipExternal) {
        // Only this query carries @DataScope with aliases d and u, so lookup by id and both
        // deletes run without it.
        return ardEquipExternalMapper.selectArdEquipExternalList(ardEquipExternal);
    }

    /**
     * 新增外联设备管理
     *
     * @param ardEquipExternal 外联设备管理
     * @return 结果
     */
    @Override
    public int insertArdEquipExternal(ArdEquipExternal ardEquipExternal) {
        // The same user id is written to both createBy and userId, so a new record belongs to
        // whoever creates it; any values the caller sent for these fields and for createTime are
        // overwritten.
        String userId = SecurityUtils.getUserId();
        ardEquipExternal.setCreateBy(userId);
        ardEquipExternal.setUserId(userId);
        ardEquipExternal.setCreateTime(DateUtils.getNowDate());

        return ardEquipExternalMapper.insertArdEquipExternal(ardEquipExternal);
    }

    /**
     * 修改外联设备管理
     *
     * @param ardEquipExternal 外联设备管理
     * @return 结果
     */
    @Override
    public int updateArdEquipExternal(ArdEquipExternal ardEquipExternal) {
        // Only updater and update time are stamped here; createBy and userId are left as the
        // caller sent them.
        String userId = SecurityUtils.getUserId();
        ardEquipExternal.setUpdateBy(userId);
        ardEquipExternal.setUpdateTime(DateUtils.getNowDate());

        return ardEquipExternalMapper.updateArdEquipExternal(ardEquipExternal);
    }

    /**
     * 批量删除外联设备管理
     *
     * @param ids 需要删除的外联设备管理主键
     * @return 结果
     */
    @Override
    public int deleteArdEquipExternalByIds(String[] ids) {
        return ardEquipExternalMapper.deleteArdEquipExternalByIds(ids);
    }

    /**
     * 删除外联设备管理信息
     *
     * @param id 外联设备管理主键
     * @return 结果
     */
    @Override
    public int deleteArdEquipExternalById(String id) {
        return ardEquipExternalMapper.deleteArdEquipExternalById(id);
    }
}
