/*
 * Forwards 3D tile CRUD to Tiles3dMapper, stamping creator and time on insert and editor and time
 * on update. Unlike the camera service, it sets no owner id and applies no data scope.
 */
package com.ruoyi.management3d.tiles3d.service.impl;

import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.management3d.tiles3d.domain.Tiles3d;
import com.ruoyi.management3d.tiles3d.mapper.Tiles3dMapper;
import com.ruoyi.management3d.tiles3d.service.ITiles3dService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 三维实景管理Service业务层处理，三维实景不属于部门或用户，不做数据权限过滤
 */
@Service
public class Tiles3dServiceImpl implements ITiles3dService {
    @Resource
    private Tiles3dMapper tiles3dMapper;

    @Override
    public Tiles3d selectTiles3dByTilesId(String tilesId) {
        return tiles3dMapper.selectTiles3dByTilesId(tilesId);
    }

    @Override
    public List<Tiles3d> selectTiles3dList(Tiles3d tiles3d) {
        return tiles3dMapper.selectTiles3dList(tiles3d);
    }

    @Override
    public int insertTiles3d(Tiles3d tiles3d) {
        // The creator comes from the current login, so inserts rely on a signed-in user.
        tiles3d.setCreateBy(SecurityUtils.getUsername());
        tiles3d.setCreateTime(DateUtils.getNowDate());
        return tiles3dMapper.insertTiles3d(tiles3d);
    }

    @Override
    public int updateTiles3d(Tiles3d tiles3d) {
        // Unlike ArdCamerasServiceImpl.updateArdCameras, this also records who edited, so it needs
        // a login too.
        tiles3d.setUpdateBy(SecurityUtils.getUsername());
        tiles3d.setUpdateTime(DateUtils.getNowDate());
        return tiles3dMapper.updateTiles3d(tiles3d);
    }

    @Override
    public int deleteTiles3dByTilesIds(String[] tilesIds) {
        return tiles3dMapper.deleteTiles3dByTilesIds(tilesIds);
    }
}
