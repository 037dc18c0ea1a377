package com.ruoyi.alarmpoints.tube.service;

import com.ruoyi.alarmpoints.tube.domain.ArdTubes;

import java.util.List;

/**
 * Service for tubes. Deleting a tube first deletes every detail row whose tubeId matches it, then
 * the tube itself.
 */
public interface IArdTubesService {
    /**
     * 获取管线信息
     * @param id
     * @return
     */
    public ArdTubes selectArdTubesById(String id);

    /**
     * 获取管线信息列表
     * @param ardTubes
     * @return
     */
    public List<ArdTubes> selectArdTubesList(ArdTubes ardTubes);

    /**
     * 添加管线信息
     * @param ardTubes
     * @return
     */
    public int insertArdTubes(ArdTubes ardTubes);

    /**
     * 修改管线信息
     * @param ardTubes
     * @return
     */
    public int updateArdTubes(ArdTubes ardTubes);

    /**
     * 删除管线信息
     * @param id
     * @return
     */
    public int deleteArdTubesByIds(String[] id);

    /**
     * 删除管线信息
     * @param id
     * @return
     */
    public int deleteArdTubesById(String id);


}
