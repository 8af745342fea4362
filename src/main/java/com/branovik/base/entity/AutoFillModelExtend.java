/*
 * Adds nothing to AutoFillModel, so subclasses get the same five auto-filled audit columns.
 */
package com.branovik.base.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * 自动填充实体基类的扩展
 */
public abstract class AutoFillModelExtend<T extends Model<?>> extends AutoFillModel<T> {
    private static final long serialVersionUID = 1L;
}
