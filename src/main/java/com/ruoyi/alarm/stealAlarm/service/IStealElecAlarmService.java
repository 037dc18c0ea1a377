/*
 * Contract for pulling remote alarms, reading recent ones per department, and marking rows viewed.
 */
package com.ruoyi.alarm.stealAlarm.service;

import com.ruoyi.alarm.stealAlarm.domain.ArdAlarmStealelec;

import java.util.List;

public interface IStealElecAlarmService {
    void getAlarmByApi();
    List<ArdAlarmStealelec>getRealAlarm(Long deptId);
    int updateViewTimeByDescribe(String describe,String viewTime);
}
