/*
 * Exposes a GET endpoint that stamps the current time as the view time on alarm rows matching one
 * fixed describe value, then replies with how many rows changed.
 */
package com.ruoyi.alarm.stealAlarm.controller;

import com.ruoyi.alarm.stealAlarm.service.IStealElecAlarmService;
import com.ruoyi.common.annotation.Anonymous;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Anonymous
public class ardAlarmStealElecController {
    @Resource
    IStealElecAlarmService stealElecAlarmService;
    @GetMapping("/updateViewState")
    String updateViewState(){
        String describe="注采901班X2-10-3E7";
        // Formatted in the server's default zone with a 24-hour clock, so 2:05:09 pm becomes
        // 14:05:09.
        String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int i= stealElecAlarmService.updateViewTimeByDescribe(describe,currentTime);
        return "更新成功"+i;
    }
}
