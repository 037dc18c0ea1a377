/*
 * Implements the radar service by passing each call to ArdEquipRadarMapper with the argument it
 * received, filling audit fields before writes. Inserts stamp the creation time, the creator name
 * and the owning user id from the current login. Updates stamp only the update time and the
 * updater name. The list query carries a data-scope annotation whose aliases have to line up with
 * the mapper's SQL.
 */
package com.ruoyi.device.radar.service.impl;

import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.device.radar.domain.ArdEquipRadar;
import com.ruoyi.device.radar.mapper.ArdEquipRadarMapper;
import com.ruoyi.device.radar.service.IArdEquipRadarService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
* 雷达管理Service业务层处理
**/
@Service
public class ArdEquipRadarServiceImpl implements IArdEquipRadarService
{
    /**
     * Single mapper shared by every method; reads and deletes return its result unchanged.
     */
    @Autowired
    private ArdEquipRadarMapper ardEquipRadarMapper;

    /**
     * 查询雷达管理
     *
     * @param id 雷达管理主键
     * @return 雷达管理
     */
    @Override
    public ArdEquipRadar selectArdEquipRadarById(String id)
    {
        return ardEquipRadarMapper.selectArdEquipRadarById(id);
    }

    /**
     * 查询雷达管理列表
     *
     * @param ardEquipRadar 雷达管理
     * @return 雷达管理
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdEquipRadar> selectArdEquipRadarList(ArdEquipRadar ardEquipRadar)
    {
        // The aliases d and u given to the data-scope annotation must match the table aliases in
        // the mapper's list SQL, because the permission filter is written against those aliases.
        return ardEquipRadarMapper.selectArdEquipRadarList(ardEquipRadar);
    }

    /**
     * 新增雷达管理
     *
     * @param ardEquipRadar 雷达管理
     * @return 结果
     */
    @Override
    public int insertArdEquipRadar(ArdEquipRadar ardEquipRadar)
    {
        // Audit fields are set on the passed object itself and overwrite any values the request
        // carried.
        ardEquipRadar.setCreateTime(DateUtils.getNowDate());
        ardEquipRadar.setCreateBy(SecurityUtils.getUsername());
        ardEquipRadar.setUserId(SecurityUtils.getUserId());
        return ardEquipRadarMapper.insertArdEquipRadar(ardEquipRadar);
    }

    /**
     * 修改雷达管理
     *
     * @param ardEquipRadar 雷达管理
     * @return 结果
     */
    @Override
    public int updateArdEquipRadar(ArdEquipRadar ardEquipRadar)
    {
        ardEquipRadar.setUpdateTime(DateUtils.getNowDate());
        ardEquipRadar.setUpdateBy(SecurityUtils.getUsername());
        return ardEquipRadarMapper.updateArdEquipRadar(ardEquipRadar);
    }

    /**
     * 批量删除雷达管理
     *
     * @param ids 需要删除的雷达管理主键
     * @return 结果
     */
    @Override
    public int deleteArdEquipRadarByIds(String[] ids)
    {
        return ardEquipRadarMapper.deleteArdEquipRadarByIds(ids);
    }

    /**
     * 删除雷达管理信息
     *
     * @param id 雷达管理主键
     * @return 结果
     */
    @Override
    public int deleteArdEquipRadarById(String id)
    {
        return ardEquipRadarMapper.deleteArdEquipRadarById(id);
    }
}
