/*
 * Keeps one static, thread-safe map caching device login IDs under string keys, shared
 * process-wide.
 */
package com.ruoyi.device.hiksdk.common.global;

import lombok.Data;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

@Data
public class globalVariable {

    //缓存设备登录ID
    public static Map<String, Integer> loginMap = new ConcurrentHashMap<>();
}
