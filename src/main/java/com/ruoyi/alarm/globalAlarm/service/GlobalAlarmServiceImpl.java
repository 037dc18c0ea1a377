/*
 * Serves the combined alarm query by choosing a data source from the condition's command code. It
 * widens the typed rows into a list of Object so several alarm kinds can share one return type.
 */
package com.ruoyi.alarm.globalAlarm.service;

import com.ruoyi.alarm.globalAlarm.domain.GlobalAlarmCondition;
import com.ruoyi.alarm.stealAlarm.domain.ArdAlarmStealelec;
import com.ruoyi.alarm.stealAlarm.mapper.ArdAlarmStealelecMapper;
import com.ruoyi.common.annotation.DataScope;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class GlobalAlarmServiceImpl implements IGlobalAlarmService {
    @Resource
    ArdAlarmStealelecMapper ardAlarmStealelecMapper;

    @Override
    @DataScope(deptAlias = "ard_alarm_stealelec")
    public List<Object> selectAlarmLogs(GlobalAlarmCondition condition) {
        // Only command 1001 has a branch, which copies steal-electricity history rows into a new
        // list; any other code falls through to null.
        switch (condition.getCommand()) {
            case 1001:
                List<ArdAlarmStealelec> ardAlarmStealelecs= ardAlarmStealelecMapper.selectHistoryByCondition(condition);
                return new ArrayList<>(ardAlarmStealelecs);
        }
        return null;
    }
}
