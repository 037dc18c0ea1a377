/*
 * Builds the thread pool that Spring's @Async support can run tasks on, with proxyTargetClass
 * forcing class-based proxies for beans that use async methods.
 */
package com.ruoyi.device.hiksdk.config;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
@EnableAsync(proxyTargetClass = true)//对应xml配置   <task:annotation-driven/>
public class AsyncConfiguration{
 
    /**
     * Registered under the bean name loginExecutor so it can be picked by name; with a queue of
     * 1000, threads beyond the 15 core ones start only after that queue is full.
     */
    @Bean("loginExecutor")
    public Executor executor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        //核心线程数
        executor.setCorePoolSize(15);
        //最大线程数
        executor.setMaxPoolSize(30);
        //线程池所使用的缓冲队列, 线程池设置的最大并发数，即最大线程数、最大等待队列，
        // 如果并发请求的数量超出设置范围，那么就会拒绝请求了
        executor.setQueueCapacity(1000);
        //线程池中线程名字前缀.便于排查
        executor.setThreadNamePrefix("loginExecutor-");
        // 是否等待剩余任务完成才关闭线程池
        executor.setWaitForTasksToCompleteOnShutdown(true);
        //初始化线程
        executor.initialize();
        //返回线程池对象
        return executor;
    }
}
