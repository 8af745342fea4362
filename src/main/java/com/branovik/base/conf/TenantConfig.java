package com.branovik.base.conf;

import org.springframework.stereotype.Component;

/**
 * 租户配置
 */
@Component
public class TenantConfig {
}
