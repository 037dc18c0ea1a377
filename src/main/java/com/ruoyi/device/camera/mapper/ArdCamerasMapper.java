package com.ruoyi.device.camera.mapper;

import com.ruoyi.device.camera.domain.ArdCameras;

import java.util.List;

/**
 * 相机Mapper接口
 */
public interface ArdCamerasMapper {
    /**
     * 查询相机
     *
     * @param cameraId 相机主键
     * @return 相机
     */
    public ArdCameras selectArdCamerasById(String cameraId);

    /**
     * 查询相机列表
     *
     * @param ardCameras 相机
     * @return 相机集合
     */
    public List<ArdCameras> selectArdCamerasList(ArdCameras ardCameras);

    /**
     * 新增相机
     *
     * @param ardCameras 相机
     * @return 结果
     */
    public int insertArdCameras(ArdCameras ardCameras);

    /**
     * 修改相机
     *
     * @param ardCameras 相机
     * @return 结果
     */
    public int updateArdCameras(ArdCameras ardCameras);

    /**
     * 删除相机
     *
     * @param cameraId 相机主键
     * @return 结果
     */
    public int deleteArdCamerasById(String cameraId);

    /**
     * 批量删除相机
     *
     * @param cameraIds 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteArdCamerasByIds(String[] cameraIds);
}
