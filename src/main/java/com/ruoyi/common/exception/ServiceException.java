/*
 * Unchecked business error that carries only a message; the class is final, so it cannot be
 * subclassed.
 */
package com.ruoyi.common.exception;

/**
 * 业务异常，其消息原样返回给调用方
 */
public final class ServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
