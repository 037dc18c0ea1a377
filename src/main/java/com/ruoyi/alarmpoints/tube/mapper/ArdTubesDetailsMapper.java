package com.ruoyi.alarmpoints.tube.mapper;

import com.ruoyi.alarmpoints.tube.domain.ArdTubesDetails;

import java.util.List;

/**
 * MyBatis mapper for tube detail rows. The import matches incoming rows to stored ones by reel
 * number, through the by-reel-number select and update. That select returns a single object, so
 * MyBatis fails the call if more than one row matches.
 */
public interface ArdTubesDetailsMapper {
    /**
     * 获取管线详细信息
     * @param id
     * @return
     */
    public ArdTubesDetails selectArdTubesDetailsById(String id);

    /**
     * 获取管线详细信息
     * @param reelNumber
     * @return
     */
    public ArdTubesDetails selectArdTubesDetailsByReelNumber(String reelNumber);

    /**
     * 获取管线详细信息列表
     * @param ardTubesDetails
     * @return
     */
    public List<ArdTubesDetails> selectArdTubesDetailsList(ArdTubesDetails ardTubesDetails);

    /**
     * 添加管线详细
     * @param ardTubesDetails
     * @return
     */
    public int insertArdTubesDetails(ArdTubesDetails ardTubesDetails);

    /**
     * 修改管线详细
     * @param ardTubesDetails
     * @return
     */
    public int updateArdTubesDetails(ArdTubesDetails ardTubesDetails);

    /**
     * 修改管线详细
     * @param ardTubesDetails
     * @return
     */
    public int updateArdTubesDetailsByReelNumber(ArdTubesDetails ardTubesDetails);

    /**
     * 删除管线详细
     * @param id
     * @return
     */
    public int deleteArdTubesDetailsById(String id);

    /**
     * 删除管线详细
     * @param ids
     * @return
     */
    public int deleteArdTubesDetailsByIds(String[] ids);
}
