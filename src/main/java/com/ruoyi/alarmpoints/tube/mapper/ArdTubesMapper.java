package com.ruoyi.alarmpoints.tube.mapper;

import com.ruoyi.alarmpoints.tube.domain.ArdTubes;

import java.util.List;

/**
 * MyBatis mapper for tube rows. The services also use the update to store childCount, the number
 * of detail rows that belong to a tube.
 */
public interface ArdTubesMapper {
    /**
     * 获取管线信息
     * @param id
     * @return
     */
    public ArdTubes selectArdTubesById(String id);

    /**
     * 获取管线列表
     * @param ardTubes
     * @return
     */
    public List<ArdTubes> selectArdTubesList(ArdTubes ardTubes);

    /**
     * 添加管线
     * @param ardTubes
     * @return
     */
    public int insertArdTubes(ArdTubes ardTubes);

    /**
     * 修改管线
     * @param ardTubes
     * @return
     */
    public int updateArdTubes(ArdTubes ardTubes);

    /**
     * 删除管线
     * @param id
     * @return
     */
    public int deleteArdTubesById(String id);

    /**
     * 批量删除管线
     * @param ids
     * @return
     */
    public int deleteArdTubesByIds(String[] ids);
}
