/*
 * Wraps each method annotated @Log and, whether the method returns or throws, writes one line to
 * the sys-oper logger. The line holds the annotation's title and business type, the current
 * username, the request URI and the outcome.
 */
package com.ruoyi.framework.aspectj;

import com.ruoyi.common.annotation.Log;
import com.ruoyi.common.core.domain.model.LoginUser;
import com.ruoyi.common.utils.SecurityUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 操作日志：每次调用标了@Log的方法记一行（模块、类型、用户、请求地址、成败）
 */
@Aspect
@Component
public class LogAspect {
    private static final Logger log = LoggerFactory.getLogger("sys-oper");

    @Around("@annotation(controllerLog)")
    public Object doAround(ProceedingJoinPoint point, Log controllerLog) throws Throwable {
        // Starts as failed and flips only after proceed returns, so a thrown exception is logged
        // as a failure and still propagates unchanged.
        boolean failed = true;
        try {
            Object result = point.proceed();
            failed = false;
            return result;
        } finally {
            LoginUser loginUser = SecurityUtils.currentUser();
            String user = loginUser == null ? "" : loginUser.getUsername();
            // Outside a web request thread, such as a scheduled task, there are no request
            // attributes, and the URI is logged as empty.
            ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
            String uri = attributes == null ? "" : attributes.getRequest().getRequestURI();
            log.info("操作日志 title={} businessType={} user={} uri={} status={}", controllerLog.title(),
                    controllerLog.businessType(), user, uri, failed ? "失败" : "成功");
        }
    }
}
