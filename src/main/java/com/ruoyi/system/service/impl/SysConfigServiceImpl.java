/*
 * Reads a config value by key and turns an absent key into an empty string, so callers can test
 * isEmpty() rather than null.
 */
package com.ruoyi.system.service.impl;

import com.ruoyi.system.mapper.SysConfigMapper;
import com.ruoyi.system.service.ISysConfigService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 参数配置 服务层实现
 */
@Service
public class SysConfigServiceImpl implements ISysConfigService {
    @Resource
    private SysConfigMapper configMapper;

    @Override
    public String selectConfigByKey(String configKey) {
        String value = configMapper.selectConfigValueByKey(configKey);
        return value == null ? "" : value;
    }
}
