/*
 * Polls a configured remote endpoint for steal-electricity alarms and turns the escaped JSON text
 * into alarm records. Only records whose id is not yet stored are inserted, each stamped with
 * command 1001 and a creation time. When a matching well is found, a record also gets that well's
 * coordinates and department. Records stored here are what the global alarm query returns for
 * command 1001. The other two methods are thin reads and writes through the same mapper, with the
 * real-time read taking its window from the refreshTime configuration key.
 */
package com.ruoyi.alarm.stealAlarm.service.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.ruoyi.alarm.stealAlarm.domain.ArdAlarmStealelec;
import com.ruoyi.alarm.stealAlarm.mapper.ArdAlarmStealelecMapper;
import com.ruoyi.alarm.stealAlarm.service.IStealElecAlarmService;
import com.ruoyi.alarmpoints.well.domain.ArdAlarmpointsWell;
import com.ruoyi.alarmpoints.well.mapper.ArdAlarmpointsWellMapper;
import com.ruoyi.system.service.ISysConfigService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class IStealElecAlarmServiceImpl implements IStealElecAlarmService {
    /**
     * Uses a logger named stealAlarm rather than one named after the class.
     */
    private static final Logger log= LoggerFactory.getLogger("stealAlarm");
    @Resource
    ArdAlarmStealelecMapper ardAlarmStealelecMapper;
    @Resource
    ArdAlarmpointsWellMapper ardAlarmpointsWellMapper;
    @Resource
    RestTemplate restTemplate;
    @Resource
    private ISysConfigService configService;

    @Override
    @Scheduled(fixedRate = 60000)
    public void getAlarmByApi() {
        try{
            String stealElecUrl=configService.selectConfigByKey("stealElecUrl");
            String allAlarmData = restTemplate.getForObject(stealElecUrl, String.class);
            // 去掉转义符及首尾引号，还原为JSON文本
            String message=allAlarmData.replaceAll("\\\\","");
            if (message.startsWith("\"")){
                message=message.substring(1);
            }
            if (message.endsWith("\""))
            {
                message=message.substring(0,message.length()-1);
            }
            Map<String, Object>result= (Map<String, Object>) JSON.parse(message);
            // If the data key is missing, list is null and the size check throws, abandoning the
            // whole run through the catch below.
            List<JSONObject>list=(List<JSONObject>)result.get("data");
            if(list.size()>0){
                for(JSONObject object:list){
                    // Each element is serialized back to text and parsed as ArdAlarmStealelec, so
                    // field mapping follows that class's JSON binding.
                    String JSONStr=JSON.toJSONString(object);
                    ArdAlarmStealelec wd= JSON.parseObject(JSONStr, ArdAlarmStealelec.class);
                    // The lookup by id makes repeated polls add nothing new: alarms already stored
                    // are skipped, not updated.
                    ArdAlarmStealelec ardAlarmStealelec=ardAlarmStealelecMapper.selectByPrimaryKey(wd.getId());
                    if(ardAlarmStealelec==null){
                        wd.setCommand(1001);
                        wd.setCreateTime(new Date());
                        // The describe field serves as the well id. With no match the record is
                        // still inserted, keeping whatever location and department the remote data
                        // carried.
                        ArdAlarmpointsWell well=ardAlarmpointsWellMapper.selectArdAlarmpointsWellByWellId(wd.getDescribe());
                        if(well!=null){
                            wd.setLongitude(well.getLongitude());
                            wd.setLatitude(well.getLatitude());
                            wd.setDeptId(well.getDeptId());
                        }
                        int insert=ardAlarmStealelecMapper.insert(wd);
                        if(insert>0){
                            log.info("数据插入成功："+wd.getId());
                        }else
                        {
                            log.info("数据插入失败："+wd.getId());
                        }
                    }
                }
            }
        }catch(Exception ex){
            // Any failure is only logged, whether a missing config key, a bad body or a database
            // error. Elements after the failing one wait for the next scheduled run.
            log.error("拉取盗电报警数据异常："+ex.getMessage());
        }
    }

    @Override
    public List<ArdAlarmStealelec> getRealAlarm(Long deptId) {
        try{
            // The configuration text is passed through as is; how it bounds the rows is decided by
            // the mapped query.
            String refreshTime=configService.selectConfigByKey("refreshTime");
            return ardAlarmStealelecMapper.selectRealByCondition(refreshTime,deptId);
        }catch (Exception ex){
            log.error(ex.getMessage());
        }
        // Null rather than an empty list signals a failed read, so callers must check for it.
        return null;
    }

    @Override
    public int updateViewTimeByDescribe(String describe, String viewTime) {
        return ardAlarmStealelecMapper.updateViewTimeByDescribe(describe,viewTime);
    }
}
