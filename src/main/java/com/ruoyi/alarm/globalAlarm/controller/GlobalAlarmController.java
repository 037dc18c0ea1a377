/*
 * Exposes one POST endpoint under /ardAlarmLog that takes an alarm filter from the JSON request
 * body and passes it unchanged to the global alarm service. Whatever list that service builds
 * becomes the response body.
 */
package com.ruoyi.alarm.globalAlarm.controller;

import com.ruoyi.alarm.globalAlarm.domain.GlobalAlarmCondition;
import com.ruoyi.alarm.globalAlarm.service.IGlobalAlarmService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ardAlarmLog")
@Api(tags = "报警数据汇总接口")
public class GlobalAlarmController {
    @Resource
    IGlobalAlarmService globalAlarmService;
    @PostMapping("/selectAlarmLog")
    @ApiOperation(value = "报警查询接口",notes = "这里包含了所有报警类型的数据")
    public List<Object> selectAlarmLog(@RequestBody GlobalAlarmCondition condition){
        // The result is null when the service has no branch for the condition's command code.
        return globalAlarmService.selectAlarmLogs(condition);
    }
}
