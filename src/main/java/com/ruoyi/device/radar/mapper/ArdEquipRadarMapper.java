package com.ruoyi.device.radar.mapper;

import com.ruoyi.device.radar.domain.ArdEquipRadar;

import java.util.List;

/**
* 雷达管理Mapper接口
*
*/
public interface ArdEquipRadarMapper
{
    /**
     * 查询雷达管理
     *
     * @param id 雷达管理主键
     * @return 雷达管理
     */
    public ArdEquipRadar selectArdEquipRadarById(String id);

    /**
     * 查询雷达管理列表
     *
     * @param ardEquipRadar 雷达管理
     * @return 雷达管理集合
     */
    public List<ArdEquipRadar> selectArdEquipRadarList(ArdEquipRadar ardEquipRadar);

    /**
     * 新增雷达管理
     *
     * @param ardEquipRadar 雷达管理
     * @return 结果
     */
    public int insertArdEquipRadar(ArdEquipRadar ardEquipRadar);

    /**
     * 修改雷达管理
     *
     * @param ardEquipRadar 雷达管理
     * @return 结果
     */
    public int updateArdEquipRadar(ArdEquipRadar ardEquipRadar);

    /**
     * 删除雷达管理
     *
     * @param id 雷达管理主键
     * @return 结果
     */
    public int deleteArdEquipRadarById(String id);

    /**
     * 批量删除雷达管理
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteArdEquipRadarByIds(String[] ids);
}
