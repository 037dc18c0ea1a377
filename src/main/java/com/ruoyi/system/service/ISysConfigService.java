package com.ruoyi.system.service;

/**
 * 参数配置 服务层
 */
public interface ISysConfigService {
    /**
     * 根据键名查询参数配置信息
     *
     * @param configKey 参数键名
     * @return 参数键值，键名不存在时为空字符串
     */
    public String selectConfigByKey(String configKey);
}
