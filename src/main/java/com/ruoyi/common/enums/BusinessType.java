/*
 * Operation kinds that a @Log annotation can record, with OTHER as its default.
 */
package com.ruoyi.common.enums;

/**
 * 业务操作类型
 */
public enum BusinessType {
    OTHER, INSERT, UPDATE, DELETE, EXPORT, IMPORT
}
