package com.ruoyi.system.mapper;

/**
 * 参数配置 数据层
 */
public interface SysConfigMapper {
    /**
     * 按键名查询参数值
     */
    public String selectConfigValueByKey(String configKey);
}
