package com.ruoyi.device.tower.mapper;

import com.ruoyi.device.tower.domain.ArdTowers;

import java.util.List;

/**
 * 管理,内容配置Mapper接口
 *
 */
public interface ArdTowersMapper 
{
    /**
     * 查询管理,内容配置
     *
     * @param id 管理,内容配置主键
     * @return 管理,内容配置
     */
    public ArdTowers selectArdTowersById(String id);

    /**
     * 查询管理,内容配置列表
     *
     * @param ardTowers 管理,内容配置
     * @return 管理,内容配置集合
     */
    public List<ArdTowers> selectArdTowersList(ArdTowers ardTowers);

    /**
     * 新增管理,内容配置
     *
     * @param ardTowers 管理,内容配置
     * @return 结果
     */
    public int insertArdTowers(ArdTowers ardTowers);

    /**
     * 修改管理,内容配置
     *
     * @param ardTowers 管理,内容配置
     * @return 结果
     */
    public int updateArdTowers(ArdTowers ardTowers);

    /**
     * 删除管理,内容配置
     *
     * @param id 管理,内容配置主键
     * @return 结果
     */
    public int deleteArdTowersById(String id);

    /**
     * 批量删除管理,内容配置
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteArdTowersByIds(String[] ids);
}
