/*
 * Holds the filter for an alarm query: an alarm type code and a time window kept as text, with the
 * params map from BaseEntity for any extra conditions.
 */
package com.ruoyi.alarm.globalAlarm.domain;

import com.ruoyi.common.core.domain.BaseEntity;

/**
 * 报警查询条件：报警类型command，时间范围beginTime、endTime（yyyy-MM-dd HH:mm:ss）
 */
public class GlobalAlarmCondition extends BaseEntity {
    private Integer command;
    /**
     * Stored as plain text; nothing here checks the pattern or that beginTime comes before
     * endTime.
     */
    private String beginTime;
    private String endTime;

    public Integer getCommand() {
        return command;
    }

    public void setCommand(Integer command) {
        this.command = command;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
