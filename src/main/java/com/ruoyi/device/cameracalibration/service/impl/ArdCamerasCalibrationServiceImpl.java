/*
 * Exposes camera calibration records to the rest of the application as a Spring service whose
 * every method forwards its argument unchanged to the injected mapper and returns the mapper's
 * result as is. No defaults, audit fields or validation are added here, so whatever the caller
 * sets on the entity is what reaches the mapper, and the int results of insert, update and delete
 * are returned without being checked.
 */
package com.ruoyi.device.cameracalibration.service.impl;

import com.ruoyi.device.cameracalibration.domain.ArdCamerasCalibration;
import com.ruoyi.device.cameracalibration.mapper.ArdCamerasCalibrationMapper;
import com.ruoyi.device.cameracalibration.service.IArdCamerasCalibrationService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 相机标定Service业务层处理
 * 
 */
@Service
public class ArdCamerasCalibrationServiceImpl implements IArdCamerasCalibrationService 
{
    @Resource
    private ArdCamerasCalibrationMapper ardCamerasCalibrationMapper;

    /**
     * 查询相机标定
     * 
     * @param id 相机标定主键
     * @return 相机标定
     */
    @Override
    public ArdCamerasCalibration selectArdCamerasCalibrationById(String id)
    {
        return ardCamerasCalibrationMapper.selectArdCamerasCalibrationById(id);
    }

    /**
     * 查询相机标定列表
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 相机标定
     */
    @Override
    public List<ArdCamerasCalibration> selectArdCamerasCalibrationList(ArdCamerasCalibration ardCamerasCalibration)
    {
        return ardCamerasCalibrationMapper.selectArdCamerasCalibrationList(ardCamerasCalibration);
    }

    /**
     * 新增相机标定
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 结果
     */
    @Override
    public int insertArdCamerasCalibration(ArdCamerasCalibration ardCamerasCalibration)
    {
        return ardCamerasCalibrationMapper.insertArdCamerasCalibration(ardCamerasCalibration);
    }

    /**
     * 修改相机标定
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 结果
     */
    @Override
    public int updateArdCamerasCalibration(ArdCamerasCalibration ardCamerasCalibration)
    {
        return ardCamerasCalibrationMapper.updateArdCamerasCalibration(ardCamerasCalibration);
    }

    /**
     * 批量删除相机标定
     * 
     * @param ids 需要删除的相机标定主键
     * @return 结果
     */
    @Override
    public int deleteArdCamerasCalibrationByIds(String[] ids)
    {
        // The whole array goes to the mapper in one call; an empty or null array is passed on
        // unchanged.
        return ardCamerasCalibrationMapper.deleteArdCamerasCalibrationByIds(ids);
    }

    /**
     * 删除相机标定信息
     * 
     * @param id 相机标定主键
     * @return 结果
     */
    @Override
    public int deleteArdCamerasCalibrationById(String id)
    {
        return ardCamerasCalibrationMapper.deleteArdCamerasCalibrationById(id);
    }
}
