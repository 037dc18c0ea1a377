/*
 * Starts the Spring Boot application, registering MyBatis mapper interfaces under any mapper
 * package and enabling scheduled tasks and AspectJ proxies that expose the current proxy; it also
 * provides one shared RestTemplate bean.
 */
package com.ruoyi;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.web.client.RestTemplate;

/**
 * 启动程序
 */
@SpringBootApplication
@MapperScan("com.ruoyi.**.mapper")
@EnableAspectJAutoProxy(exposeProxy = true)
@EnableScheduling
public class ArdApplication {
    public static void main(String[] args) {
        SpringApplication.run(ArdApplication.class, args);
    }

    /**
     * 拉取外部系统报警数据用
     */
    @Bean
    public RestTemplate restTemplate() {
        // A RestTemplate with default settings, registered as a singleton bean, so every component
        // that injects it shares this instance.
        return new RestTemplate();
    }
}
