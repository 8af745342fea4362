/*
 * Exposes the saas.enable property through isEnable, and it reads false when the property is
 * unset.
 */
package com.branovik.base.conf;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * SaaS(多租户)模式配置
 */
@Component
public class SaaSConfig {

    @Value("${saas.enable:false}")
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
