/*
 * Implements the tower service as a thin layer over ArdTowersMapper. Reads and deletes pass
 * straight through, while inserts and updates first fill audit fields from the current login and
 * the clock. The list query is restricted by the data-scope annotation.
 */
package com.ruoyi.device.tower.service.impl;

import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;
import com.ruoyi.device.tower.domain.ArdTowers;
import com.ruoyi.device.tower.mapper.ArdTowersMapper;
import com.ruoyi.device.tower.service.IArdTowersService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 管理,内容配置Service业务层处理
 */
@Service
public class ArdTowersServiceImpl implements IArdTowersService
{
    @Resource
    private ArdTowersMapper ardTowersMapper;

    /**
     * 查询管理,内容配置
     *
     * @param id 管理,内容配置主键
     * @return 管理,内容配置
     */
    @Override
    public ArdTowers selectArdTowersById(String id)
    {
        return ardTowersMapper.selectArdTowersById(id);
    }

    /**
     * 查询管理,内容配置列表
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdTowers> selectArdTowersList(ArdTowers ardTowers)
    {
        // The aliases d and u must match the table aliases in the mapper's list SQL for the
        // data-scope filter to apply.
        return ardTowersMapper.selectArdTowersList(ardTowers);
    }

    /**
     * 新增管理,内容配置
     */
    @Override
    public int insertArdTowers(ArdTowers ardTowers)
    {
        // The owner id, creator and creation time come from the login and the clock, overwriting
        // whatever the request carried.
        ardTowers.setUserId(SecurityUtils.getUserId());
        ardTowers.setCreateBy(SecurityUtils.getUsername());
        ardTowers.setCreateTime(DateUtils.getNowDate());
        return ardTowersMapper.insertArdTowers(ardTowers);
    }

    /**
     * 修改管理,内容配置
     */
    @Override
    public int updateArdTowers(ArdTowers ardTowers)
    {
        // Only the updater and the update time are stamped; the owner and creation fields keep the
        // values on the incoming object.
        ardTowers.setUpdateBy(SecurityUtils.getUsername());
        ardTowers.setUpdateTime(DateUtils.getNowDate());
        return ardTowersMapper.updateArdTowers(ardTowers);
    }

    /**
     * 批量删除管理,内容配置
     *
     * @param ids 需要删除的管理,内容配置主键
     * @return 结果
     */
    @Override
    public int deleteArdTowersByIds(String[] ids)
    {
        return ardTowersMapper.deleteArdTowersByIds(ids);
    }

    /**
     * 删除管理,内容配置信息
     *
     * @param id 管理,内容配置主键
     * @return 结果
     */
    @Override
    public int deleteArdTowersById(String id)
    {
        return ardTowersMapper.deleteArdTowersById(id);
    }
}
