/*
 * Contract for the combined alarm query, keyed by the condition's command code.
 */
package com.ruoyi.alarm.globalAlarm.service;

import com.ruoyi.alarm.globalAlarm.domain.GlobalAlarmCondition;

import java.util.List;

public interface IGlobalAlarmService {
    List<Object> selectAlarmLogs(GlobalAlarmCondition condition);
}
