/*
 * Builds the single filter chain. At startup it scans every handler method and permits the URL
 * patterns of those marked @Anonymous on the method or its class. Everything else requires HTTP
 * Basic credentials, and no session is kept between requests. Passwords are checked with BCrypt.
 */
package com.ruoyi.framework.config;

import com.ruoyi.common.annotation.Anonymous;

import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * 安全配置：HTTP Basic、无状态、无CSRF；@Anonymous的URL免登录，其余URL需登录
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {
    @Bean
    public PasswordEncoder passwordEncoder() {
        // Stored sys_user passwords must be BCrypt hashes for a Basic sign-in to match.
        return new BCryptPasswordEncoder();
    }

    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http,
                                           @Qualifier("requestMappingHandlerMapping") RequestMappingHandlerMapping mapping) throws Exception {
        // The TreeSet drops patterns shared by several methods.
        Set<String> anonymousUrls = new TreeSet<>();
        mapping.getHandlerMethods().forEach((info, method) -> {
            if (method.hasMethodAnnotation(Anonymous.class)
                    || AnnotationUtils.findAnnotation(method.getBeanType(), Anonymous.class) != null) {
                anonymousUrls.addAll(info.getPatternValues());
            }
        });
        // Spring Boot forwards failed requests to /error; permitting it lets the real error reach
        // the caller instead of a 401.
        anonymousUrls.add("/error");
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests()
                .antMatchers(anonymousUrls.toArray(new String[0])).permitAll()
                .anyRequest().authenticated().and()
                .httpBasic();
        return http.build();
    }
}
