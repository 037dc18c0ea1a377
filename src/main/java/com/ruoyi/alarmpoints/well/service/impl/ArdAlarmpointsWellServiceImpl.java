/*
 * Manages well records by passing each call to the mapper and stamping audit fields on the way in.
 * Inserts record the current user's id, username and time, and updates record the username and
 * time. Both need a logged-in user, because SecurityUtils throws otherwise. List queries get their
 * data-scope filter through @DataScope. The import loop matches each row on its well number and
 * reports every outcome in a single message.
 */
package com.ruoyi.alarmpoints.well.service.impl;

import com.ruoyi.alarmpoints.well.domain.ArdAlarmpointsWell;
import com.ruoyi.alarmpoints.well.mapper.ArdAlarmpointsWellMapper;
import com.ruoyi.alarmpoints.well.service.IArdAlarmpointsWellService;
import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.exception.ServiceException;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.common.utils.StringUtils;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 井管理Service业务层处理
 */
@Service
public class ArdAlarmpointsWellServiceImpl implements IArdAlarmpointsWellService {
    private static final Logger log = LoggerFactory.getLogger(ArdAlarmpointsWellServiceImpl.class);

    @Resource
    private ArdAlarmpointsWellMapper ardAlarmpointsWellMapper;

    @Override
    public ArdAlarmpointsWell selectArdAlarmpointsWellById(String id) {
        return ardAlarmpointsWellMapper.selectArdAlarmpointsWellById(id);
    }

    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdAlarmpointsWell> selectArdAlarmpointsWellList(ArdAlarmpointsWell ardAlarmpointsWell) {
        return ardAlarmpointsWellMapper.selectArdAlarmpointsWellList(ardAlarmpointsWell);
    }

    @Override
    public int insertArdAlarmpointsWell(ArdAlarmpointsWell ardAlarmpointsWell) {
        // Overwrites any userId, createBy or createTime already set on the entity, including
        // values read from a spreadsheet.
        ardAlarmpointsWell.setUserId(SecurityUtils.getUserId());
        ardAlarmpointsWell.setCreateBy(SecurityUtils.getUsername());
        ardAlarmpointsWell.setCreateTime(DateUtils.getNowDate());
        return ardAlarmpointsWellMapper.insertArdAlarmpointsWell(ardAlarmpointsWell);
    }

    @Override
    public int updateArdAlarmpointsWell(ArdAlarmpointsWell ardAlarmpointsWell) {
        // Only updateBy and updateTime are stamped here; createBy and createTime go to the mapper
        // exactly as they arrived.
        ardAlarmpointsWell.setUpdateBy(SecurityUtils.getUsername());
        ardAlarmpointsWell.setUpdateTime(DateUtils.getNowDate());
        return ardAlarmpointsWellMapper.updateArdAlarmpointsWell(ardAlarmpointsWell);
    }

    @Override
    public int deleteArdAlarmpointsWellByIds(String[] ids) {
        return ardAlarmpointsWellMapper.deleteArdAlarmpointsWellByIds(ids);
    }

    /**
     * 导入井数据，以井号匹配：新井号插入，已有井号仅在isUpdateSupport时更新，任何失败都汇总成一个异常
     */
    @Override
    public String importArdAlarmpointsWell(List<ArdAlarmpointsWell> wellList, Boolean isUpdateSupport, String operName) {
        // A null or empty list is rejected before any database access.
        if (StringUtils.isNull(wellList) || wellList.size() == 0) {
            throw new ServiceException("导入井数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (ArdAlarmpointsWell well : wellList) {
            try {
                // Rows are matched on wellId, not the primary key; a null wellId is passed to the
                // mapper unchanged.
                ArdAlarmpointsWell existing = ardAlarmpointsWellMapper.selectArdAlarmpointsWellByWellId(well.getWellId());
                if (StringUtils.isNull(existing)) {
                    // Called through this, so it bypasses any proxy advice, but the security
                    // stamping inside still runs; a missing login user throws and is counted below
                    // as a failed row.
                    this.insertArdAlarmpointsWell(well);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、井号 " + well.getWellId() + " 导入成功");
                } else if (isUpdateSupport) {
                    // Copies the stored primary key so that the update hits the row found by well
                    // number.
                    well.setId(existing.getId());
                    this.updateArdAlarmpointsWell(well);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、井号 " + well.getWellId() + " 更新成功");
                } else {
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、井号 " + well.getWellId() + " 已存在");
                }
            } catch (Exception e) {
                // Exceptions are caught per row, so one bad row does not stop the loop; rows
                // handled earlier are already written when a later row fails.
                failureNum++;
                String msg = "<br/>" + failureNum + "、井号 " + well.getWellId() + " 导入失败：";
                failureMsg.append(msg + e.getMessage());
                log.error(msg, e);
            }
        }
        // Even one failure ends the whole import with a ServiceException that lists only the
        // failures. For example, 9 successes and 1 existing well number produce a message for 1
        // row containing that single line, and the successes are not mentioned.
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        }
        // Reached only when every row succeeded; the summary with the count goes in front of the
        // per-row lines, each of which begins with <br/> for HTML display.
        successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        return successMsg.toString();
    }
}
