/*
 * Holds an Integer handle paired with a record path string; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.ruoyi.device.hiksdk.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class recordInfo {
    Integer lRealHandle;
    String recordPath;

    public recordInfo(Integer lRealHandle, String recordPath) {
        this.lRealHandle = lRealHandle;
        this.recordPath = recordPath;
    }
}
