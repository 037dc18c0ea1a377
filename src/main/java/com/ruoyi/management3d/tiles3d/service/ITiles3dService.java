package com.ruoyi.management3d.tiles3d.service;

import com.ruoyi.management3d.tiles3d.domain.Tiles3d;

import java.util.List;

/**
 * 三维实景管理Service接口
 */
public interface ITiles3dService {
    /**
     * 查询三维实景
     *
     * @param tilesId 三维实景主键
     * @return 三维实景
     */
    public Tiles3d selectTiles3dByTilesId(String tilesId);

    /**
     * 查询三维实景列表
     *
     * @param tiles3d 三维实景
     * @return 三维实景集合
     */
    public List<Tiles3d> selectTiles3dList(Tiles3d tiles3d);

    /**
     * 新增三维实景
     *
     * @param tiles3d 三维实景
     * @return 结果
     */
    public int insertTiles3d(Tiles3d tiles3d);

    /**
     * 修改三维实景
     *
     * @param tiles3d 三维实景
     * @return 结果
     */
    public int updateTiles3d(Tiles3d tiles3d);

    /**
     * 批量删除三维实景
     *
     * @param tilesIds 需要删除的三维实景主键集合
     * @return 结果
     */
    public int deleteTiles3dByTilesIds(String[] tilesIds);
}
