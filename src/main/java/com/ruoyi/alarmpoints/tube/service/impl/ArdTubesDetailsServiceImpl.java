/*
 * Manages pipe-detail rows keyed by reel number and keeps each parent tube's childCount in step
 * with them. The plain CRUD methods pass straight to ArdTubesDetailsMapper, and inserts and full
 * updates stamp the current user and time. importArdTubesDetails walks an uploaded list. It
 * inserts rows whose reel number is new and, when isUpdateSupport is true, overwrites existing
 * ones after the id and data-scope checks. Per-row errors are collected rather than thrown at
 * once, and only if every row succeeds does it recount the tube's details and store that count on
 * the tube through ArdTubesMapper.
 */
package com.ruoyi.alarmpoints.tube.service.impl;

import com.ruoyi.alarmpoints.tube.domain.ArdTubes;
import com.ruoyi.alarmpoints.tube.domain.ArdTubesDetails;
import com.ruoyi.alarmpoints.tube.mapper.ArdTubesDetailsMapper;
import com.ruoyi.alarmpoints.tube.mapper.ArdTubesMapper;
import com.ruoyi.alarmpoints.tube.service.IArdTubesDetailsService;
import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.core.domain.entity.SysUser;
import com.ruoyi.common.exception.ServiceException;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.common.utils.StringUtils;
import com.ruoyi.common.utils.bean.BeanValidators;
import com.ruoyi.common.utils.spring.SpringUtils;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ArdTubesDetailsServiceImpl implements IArdTubesDetailsService {

    private static final Logger log = LoggerFactory.getLogger(ArdTubesDetailsServiceImpl.class);

    @Resource
    private ArdTubesMapper ardTubesMapper;
    @Resource
    private ArdTubesDetailsMapper ardTubesDetailsMapper;

    /**
     * Used by BeanValidators to check each imported row before it is written; a violation throws
     * and is recorded as that row's failure.
     */
    @Autowired
    protected Validator validator;

    /**
     * 获取管线详细信息
     *
     * @param id
     * @return
     */
    @Override
    public ArdTubesDetails selectArdTubesDetailsById(String id) {
        return ardTubesDetailsMapper.selectArdTubesDetailsById(id);
    }

    /**
     * 获取管线详细信息列表
     *
     * @param ardTubesDetails
     * @return
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdTubesDetails> selectArdTubesDetailsList(ArdTubesDetails ardTubesDetails) {
        return ardTubesDetailsMapper.selectArdTubesDetailsList(ardTubesDetails);
    }

    /**
     * 添加管线详细
     *
     * @param ardTubesDetails
     * @return
     */
    @Override
    public int insertArdTubesDetails(ArdTubesDetails ardTubesDetails) {
        // userId, createBy and createTime are always taken from the security context, so values
        // the caller set for them are replaced, including the createBy the import sets from
        // operName.
        ardTubesDetails.setUserId(SecurityUtils.getUserId());
        ardTubesDetails.setCreateBy(SecurityUtils.getUsername());
        ardTubesDetails.setCreateTime(DateUtils.getNowDate());
        return ardTubesDetailsMapper.insertArdTubesDetails(ardTubesDetails);
    }

    /**
     * 修改管线详细
     *
     * @param ardTubesDetails
     * @return
     */
    @Override
    public int updateArdTubesDetails(ArdTubesDetails ardTubesDetails) {
        ardTubesDetails.setUpdateBy(SecurityUtils.getUsername());
        ardTubesDetails.setUpdateTime(DateUtils.getNowDate());
        return ardTubesDetailsMapper.updateArdTubesDetails(ardTubesDetails);
    }

    /**
     * 修改管线详细
     *
     * @param ardTubesDetails
     * @return
     */
    @Override
    public int updateArdTubesDetailsByReelNumber(ArdTubesDetails ardTubesDetails) {
        // Unlike updateArdTubesDetails, this stamps no updateBy or updateTime, so the caller must
        // supply them; the import sets updateBy to operName.
        return ardTubesDetailsMapper.updateArdTubesDetailsByReelNumber(ardTubesDetails);
    }

    /**
     * 批量删除管线详细
     *
     * @param ids
     * @return
     */
    @Override
    public int deleteArdTubesDetailsByIds(String[] ids) {
        return ardTubesDetailsMapper.deleteArdTubesDetailsByIds(ids);
    }

    /**
     * 删除管线详细
     *
     * @param id
     * @return
     */
    @Override
    public int deleteArdTubesDetailsById(String id) {
        return ardTubesDetailsMapper.deleteArdTubesDetailsById(id);
    }

    /**
     * 导入管线详细信息
     *
     * @param ardTubesDetailsList 管线详细信息列表
     * @param isUpdateSupport     是否更新支持，如果已存在，则进行更新数据
     * @param operName            操作用户
     * @return 结果
     */
    @Override
    @Transactional
    public String importArdTubesDetails(List<ArdTubesDetails> ardTubesDetailsList, Boolean isUpdateSupport, String operName,String tubeId) {
        // A null or empty list fails before the tube lookup, so nothing is read or written.
        if (StringUtils.isNull(ardTubesDetailsList) || ardTubesDetailsList.size() == 0) {
            throw new ServiceException("导入井数据不能为空！");
        }
        // The tube is read once and its deptId is copied onto each inserted or updated row. If no
        // tube has this id, getDeptId throws inside that row's try, so every such row is counted
        // as failed.
        ArdTubes tubes = ardTubesMapper.selectArdTubesById(tubeId);
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (ArdTubesDetails tubesDetails : ardTubesDetailsList) {
            try {
                // The current user becomes the owner of an inserted row; an updated row keeps its
                // stored owner, and that owner is what the data-scope check below looks up.
                String userId = SecurityUtils.getUserId();
                tubesDetails.setUserId(userId);
                // Existence is decided by reel number, not by id. A match sends the row down the
                // update branch, or counts it as a duplicate when updates are off.
                ArdTubesDetails atd = ardTubesDetailsMapper.selectArdTubesDetailsByReelNumber(tubesDetails.getReelNumber());
                if (StringUtils.isNull(atd)) {
                    BeanValidators.validateWithException(validator, tubesDetails);
                    tubesDetails.setCreateBy(operName);
                    tubesDetails.setTubeId(tubeId);
                    tubesDetails.setDeptId(tubes.getDeptId());
                    // Called on this, so insertArdTubesDetails re-stamps createBy with the
                    // logged-in username and sets createTime.
                    this.insertArdTubesDetails(tubesDetails);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、管线编号 " + tubesDetails.getReelNumber() + " 导入成功");
                } else if (isUpdateSupport) {
                    BeanValidators.validateWithException(validator, tubesDetails);
                    // A row that carries its own id is rejected here, so updates are matched only
                    // by reel number.
                    checkTubesDetailAllowed(tubesDetails);
                    tubesDetails.setUserId(atd.getUserId());
                    checkTubesDetailDataScope(tubesDetails.getUserId());

                    tubesDetails.setUpdateBy(operName);
                    tubesDetails.setTubeId(tubeId);
                    tubesDetails.setDeptId(tubes.getDeptId());
                    this.updateArdTubesDetailsByReelNumber(tubesDetails);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、管线编号 " + tubesDetails.getReelNumber() + " 更新成功");
                } else {
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、管线编号 " + tubesDetails.getReelNumber() + " 已存在");
                }
            } catch (Exception e) {
                // Any exception, such as a validation, permission or missing-tube error, becomes a
                // numbered failure line with its message and is logged. The loop then moves on to
                // the next row, so one report lists every failing row.
                failureNum++;
                String msg = "<br/>" + failureNum + "、管线编号 " + tubesDetails.getReelNumber() + " 导入失败：";
                failureMsg.append(msg + e.getMessage());
                log.error(msg, e);
            }
        }
        // Example: with three rows, one already stored and isUpdateSupport false, failureNum is 1
        // and the exception begins "共 1 条". The exception rolls back the rows already written, so
        // nothing is stored and the tube's childCount stays right.
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }

        // Reached only after a full success. The count covers every detail row stored for this
        // tube, not just the imported ones; for example, 5 stored rows plus 3 new inserts gives a
        // childCount of 8.
        ArdTubesDetails tubesDetails = new ArdTubesDetails();
        tubesDetails.setTubeId(tubeId);
        int size = selectArdTubesDetailsList(tubesDetails).size();
        tubes.setChildCount(size);
        // Written through the mapper directly, so the tube's updateBy and updateTime are not
        // stamped.
        ardTubesMapper.updateArdTubes(tubes);

        return successMsg.toString();
    }

    /**
     * 校验管线是否允许操作
     *
     * @param tubesDetails
     */
    @Override
    public void checkTubesDetailAllowed(ArdTubesDetails tubesDetails) {
        // Imported rows are expected to have no id. Any non-null id throws, and the import records
        // that as a failure for the row.
        if (StringUtils.isNotNull(tubesDetails.getId())) {
            throw new ServiceException("不允许操作管线详情");
        }
    }

    /**
     * 校验管线是否有数据权限
     *
     * @param userId
     */
    @Override
    public void checkTubesDetailDataScope(String userId) {
        // Admins skip the check. For other users, rows owned by userId are queried through the AOP
        // proxy so the @DataScope advice on selectArdTubesDetailsList runs, which a plain this
        // call would skip. An empty result means the current user sees no row of that owner, and
        // the check throws.
        if (!SysUser.isAdmin(SecurityUtils.getUserId())) {
            ArdTubesDetails tubesDetail = new ArdTubesDetails();
            tubesDetail.setUserId(userId);
            List<ArdTubesDetails> tubesDetails = SpringUtils.getAopProxy(this).selectArdTubesDetailsList(tubesDetail);
            if (StringUtils.isEmpty(tubesDetails)) {
                throw new ServiceException("没有权限访问管线详情数据！");
            }
        }
    }
}
