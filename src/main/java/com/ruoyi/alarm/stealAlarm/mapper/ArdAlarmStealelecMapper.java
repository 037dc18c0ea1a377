/*
 * Declares the database operations the steal-electricity alarm services rely on. The @Param names
 * let the multi-argument methods bind their values by name in the mapped SQL.
 */
package com.ruoyi.alarm.stealAlarm.mapper;

import com.ruoyi.alarm.globalAlarm.domain.GlobalAlarmCondition;
import com.ruoyi.alarm.stealAlarm.domain.ArdAlarmStealelec;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ArdAlarmStealelecMapper {
    int insert(ArdAlarmStealelec alarm);
    ArdAlarmStealelec selectByPrimaryKey(String id);
    List<ArdAlarmStealelec> selectRealByCondition(@Param("refreshTime") String refreshTime,@Param("deptId") Long deptId);
    //结合报警管理全局接口
    List<ArdAlarmStealelec> selectHistoryByCondition(GlobalAlarmCondition condition);
    /**
     * Returns the affected row count, which the view endpoint appends to its reply.
     */
    int updateViewTimeByDescribe(@Param("describe") String describe,@Param("viewTime") String viewTime);//更新查询的时间
}
