package com.ruoyi.alarmpoints.policeRoom.mapper;

import com.ruoyi.alarmpoints.policeRoom.domain.ArdPoliceRoom;

import java.util.List;

/**
 * 值班信息Mapper接口
 *
 */
public interface ArdPoliceRoomMapper {
    /**
     * 查询值班信息
     *
     * @param id 值班信息ID
     * @return 值班信息
     */
    public ArdPoliceRoom selectArdPoliceRoomById(String id);

    /**
     * 查询值班信息列表
     *
     * @param ardPoliceRoom 值班信息
     * @return 值班信息集合
     */
    public List<ArdPoliceRoom> selectArdPoliceRoomList(ArdPoliceRoom ardPoliceRoom);

    /**
     * 新增值班信息
     *
     * @param ardPoliceRoom 值班信息
     * @return 结果
     */
    public int insertArdPoliceRoom(ArdPoliceRoom ardPoliceRoom);

    /**
     * 修改值班信息
     *
     * @param ardPoliceRoom 值班信息
     * @return 结果
     */
    public int updateArdPoliceRoom(ArdPoliceRoom ardPoliceRoom);

    /**
     * 删除值班信息
     *
     * @param id 值班信息ID
     * @return 结果
     */
    public int deleteArdPoliceRoomById(String id);

    /**
     * 批量删除值班信息
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteArdPoliceRoomByIds(String[] ids);
}
