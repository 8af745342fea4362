/*
 * Lets an enum expose a value of type T through getValue.
 */
package com.branovik.base.enums.core;

/**
 * 带返回值的枚举
 */
public interface EnumReturn<T> {
    T getValue();
}
