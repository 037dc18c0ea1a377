package com.ruoyi.alarmpoints.tube.service;

import com.ruoyi.alarmpoints.tube.domain.ArdTubesDetails;

import java.util.List;

/**
 * Service for tube detail rows. The import validates each row and inserts reel numbers that are
 * not yet stored. It overwrites existing ones only when isUpdateSupport is true. Any failed row
 * ends the whole call with an exception that lists every failure.
 */
public interface IArdTubesDetailsService {
    /**
     * 获取管线详细信息
     * @param id
     * @return
     */
    public ArdTubesDetails selectArdTubesDetailsById(String id);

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
     * 批量删除管线详细
     * @param ids
     * @return
     */
    public int deleteArdTubesDetailsByIds(String[] ids);

    /**
     * 删除管线详细
     * @param id
     * @return
     */
    public int deleteArdTubesDetailsById(String id);

    /**
     * 导入管线详细信息
     *
     * @param ardTubesDetailsList 管线详细信息列表
     * @param isUpdateSupport 是否更新支持，如果已存在，则进行更新数据
     * @param operName 操作用户
     * @return 结果
     */
    public String importArdTubesDetails(List<ArdTubesDetails> ardTubesDetailsList, Boolean isUpdateSupport, String operName, String TubeId);

    /**
     * 校验管线是否允许操作
     */
    public void checkTubesDetailAllowed(ArdTubesDetails tubesDetails);

    /**
     * 校验管线是否有数据权限
     */
    public void checkTubesDetailDataScope(String userId);
}
