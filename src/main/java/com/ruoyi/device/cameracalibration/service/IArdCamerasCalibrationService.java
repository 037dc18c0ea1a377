package com.ruoyi.device.cameracalibration.service;

import com.ruoyi.device.cameracalibration.domain.ArdCamerasCalibration;

import java.util.List;

/**
 * 相机标定Service接口
 * 
 */
public interface IArdCamerasCalibrationService 
{
    /**
     * 查询相机标定
     * 
     * @param id 相机标定主键
     * @return 相机标定
     */
    public ArdCamerasCalibration selectArdCamerasCalibrationById(String id);

    /**
     * 查询相机标定列表
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 相机标定集合
     */
    public List<ArdCamerasCalibration> selectArdCamerasCalibrationList(ArdCamerasCalibration ardCamerasCalibration);

    /**
     * 新增相机标定
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 结果
     */
    public int insertArdCamerasCalibration(ArdCamerasCalibration ardCamerasCalibration);

    /**
     * 修改相机标定
     * 
     * @param ardCamerasCalibration 相机标定
     * @return 结果
     */
    public int updateArdCamerasCalibration(ArdCamerasCalibration ardCamerasCalibration);

    /**
     * 批量删除相机标定
     * 
     * @param ids 需要删除的相机标定主键集合
     * @return 结果
     */
    public int deleteArdCamerasCalibrationByIds(String[] ids);

    /**
     * 删除相机标定信息
     * 
     * @param id 相机标定主键
     * @return 结果
     */
    public int deleteArdCamerasCalibrationById(String id);
}
