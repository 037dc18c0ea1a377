/*
 * Passes camera reads and writes to ArdCamerasMapper, adding audit fields on insert and update and
 * data-scope filtering on the list query. The @DataScope list call gets its filter only when it is
 * invoked through the Spring proxy, because DataScopeAspect fills params.dataScope just before the
 * mapper runs. The NoDataScope variant empties that parameter instead.
 */
package com.ruoyi.device.camera.service.impl;

import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.device.camera.domain.ArdCameras;
import com.ruoyi.device.camera.mapper.ArdCamerasMapper;
import com.ruoyi.device.camera.service.IArdCamerasService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 相机Service业务层处理
 */
@Service
public class ArdCamerasServiceImpl implements IArdCamerasService {
    @Resource
    private ArdCamerasMapper ardCamerasMapper;

    @Override
    public ArdCameras selectArdCamerasById(String cameraId) {
        return ardCamerasMapper.selectArdCamerasById(cameraId);
    }

    /**
     * The aliases d and u become the table prefixes in the generated condition, for example
     * d.dept_id = #{params.dataScopeDeptId}.
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdCameras> selectArdCamerasList(ArdCameras ardCameras) {
        return ardCamerasMapper.selectArdCamerasList(ardCameras);
    }

    @Override
    public List<ArdCameras> selectArdCamerasListNoDataScope(ArdCameras ardCameras) {
        // 不过滤数据权限：清空请求可能带入的过滤条件
        ardCameras.getParams().put("dataScope", "");
        // The caller's object is changed: its params keep the emptied dataScope after this
        // returns.
        return ardCamerasMapper.selectArdCamerasList(ardCameras);
    }

    @Override
    public int insertArdCameras(ArdCameras ardCameras) {
        // Owner and creator come from the current login, so this relies on a signed-in user.
        ardCameras.setUserId(SecurityUtils.getUserId());
        ardCameras.setCreateBy(SecurityUtils.getUsername());
        ardCameras.setCreateTime(DateUtils.getNowDate());
        return ardCamerasMapper.insertArdCameras(ardCameras);
    }

    /**
     * 相机登录线程在启动时调用，此时没有登录用户，只记录更新时间
     */
    @Override
    public int updateArdCameras(ArdCameras ardCameras) {
        ardCameras.setUpdateTime(DateUtils.getNowDate());
        return ardCamerasMapper.updateArdCameras(ardCameras);
    }

    @Override
    public int deleteArdCamerasByIds(String[] cameraIds) {
        return ardCamerasMapper.deleteArdCamerasByIds(cameraIds);
    }

    @Override
    public int deleteArdCamerasById(String cameraId) {
        return ardCamerasMapper.deleteArdCamerasById(cameraId);
    }
}
