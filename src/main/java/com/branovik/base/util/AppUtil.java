/*
 * Keeps the ApplicationContext in a static field when Spring creates this bean, so that static
 * code can look up beans.
 */
package com.branovik.base.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 从 Spring 容器中获取 Bean
 */
@Component
public class AppUtil implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        AppUtil.context = applicationContext;
    }

    public static <T> T getBean(Class<T> clazz) {
        // Must not run before this component is initialised, because context is still null until
        // then.
        return context.getBean(clazz);
    }
}
