/*
 * Implements the duty-information service by passing each call to ArdPoliceRoomMapper, adding only
 * audit stamping and data-scope filtering along the way. Inserts record the logged-in user's id,
 * username and the current time before the mapper writes. Updates record the updating username and
 * time. Reads and deletes pass their arguments through unchanged.
 */
package com.ruoyi.alarmpoints.policeRoom.service.impl;

import com.ruoyi.alarmpoints.policeRoom.domain.ArdPoliceRoom;
import com.ruoyi.alarmpoints.policeRoom.mapper.ArdPoliceRoomMapper;
import com.ruoyi.alarmpoints.policeRoom.service.IArdPoliceRoomService;
import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 值班信息Service业务层处理
 *
 */
@Service
public class ArdPoliceRoomServiceImpl implements IArdPoliceRoomService {
    @Resource
    private ArdPoliceRoomMapper ardPoliceRoomMapper;

    /**
     * 查询值班信息
     *
     * @param id 值班信息ID
     * @return 值班信息
     */
    @Override
    public ArdPoliceRoom selectArdPoliceRoomById(String id) {
        return ardPoliceRoomMapper.selectArdPoliceRoomById(id);
    }

    /**
     * 查询值班信息列表
     *
     * @param ardPoliceRoom 值班信息
     * @return 值班信息
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdPoliceRoom> selectArdPoliceRoomList(ArdPoliceRoom ardPoliceRoom) {
        // The @DataScope aspect runs before this call and adds a filter limiting rows to the
        // departments and users the caller may see. The mapper's list SQL must alias the
        // department and user tables as d and u for that filter to apply.
        return ardPoliceRoomMapper.selectArdPoliceRoomList(ardPoliceRoom);
    }

    /**
     * 新增值班信息
     *
     * @param ardPoliceRoom 值班信息
     * @return 结果
     */
    @Override
    public int insertArdPoliceRoom(ArdPoliceRoom ardPoliceRoom) {
        // The owning user id comes from the logged-in session, so any userId sent by the client is
        // overwritten before the row is written.
        ardPoliceRoom.setUserId(SecurityUtils.getUserId());
        ardPoliceRoom.setCreateBy(SecurityUtils.getUsername());
        ardPoliceRoom.setCreateTime(DateUtils.getNowDate());
        return ardPoliceRoomMapper.insertArdPoliceRoom(ardPoliceRoom);
    }

    /**
     * 修改值班信息
     *
     * @param ardPoliceRoom 值班信息
     * @return 结果
     */
    @Override
    public int updateArdPoliceRoom(ArdPoliceRoom ardPoliceRoom) {
        // Only the update audit fields are stamped here. The creation fields set at insert are
        // left as the caller sent them.
        ardPoliceRoom.setUpdateBy(SecurityUtils.getUsername());
        ardPoliceRoom.setUpdateTime(DateUtils.getNowDate());
        return ardPoliceRoomMapper.updateArdPoliceRoom(ardPoliceRoom);
    }

    /**
     * 批量删除值班信息
     *
     * @param ids 需要删除的值班信息ID
     * @return 结果
     */
    @Override
    public int deleteArdPoliceRoomByIds(String[] ids) {
        return ardPoliceRoomMapper.deleteArdPoliceRoomByIds(ids);
    }

    /**
     * 删除值班信息信息
     *
     * @param id 值班信息ID
     * @return 结果
     */
    @Override
    public int deleteArdPoliceRoomById(String id) {
        return ardPoliceRoomMapper.deleteArdPoliceRoomById(id);
    }
}
