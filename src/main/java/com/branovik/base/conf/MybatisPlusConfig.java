/*
 * Registers the MyBatis-Plus plugins and a field-fill handler. The interceptor adds pagination,
 * which page() needs to issue its count and limited select, and optimistic locking for entities
 * that declare a version field. The handler writes audit values into entities through the Java
 * property names used by AutoFillModel.
 */
package com.branovik.base.conf;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.OptimisticLockerInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IGroup;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus 配置：分页、乐观锁，以及按当前用户填充创建、更新字段
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        // Inner interceptors are added in this order, pagination first and optimistic locking
        // second.
        interceptor.addInnerInterceptor(new OptimisticLockerInnerInterceptor());
        return interceptor;
    }

    @Bean
    public MetaObjectHandler metaObjectHandler() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                // The group is read once so that createOrgId can fall back to null when no group
                // is available, instead of dereferencing null.
                IGroup group = ContextUtil.getCurrentGroup();
                // Strict fill sets a property only when the entity has it with a matching fill
                // type and its current value is null, so a createBy set by the caller is kept.
                strictInsertFill(metaObject, "createBy", String.class, ContextUtil.getCurrentUserId());
                strictInsertFill(metaObject, "createTime", LocalDateTime.class, LocalDateTime.now());
                strictInsertFill(metaObject, "createOrgId", String.class, group == null ? null : group.getGroupId());
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                // Strict fill leaves an updateBy or updateTime that is already set on the entity
                // unchanged, for example one carried over from a loaded row.
                strictUpdateFill(metaObject, "updateBy", String.class, ContextUtil.getCurrentUserId());
                strictUpdateFill(metaObject, "updateTime", LocalDateTime.class, LocalDateTime.now());
            }
        };
    }
}
