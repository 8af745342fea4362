/*
 * BaseManagerImpl maps GREAT, IS_NULL and IN explicitly, and EQUAL falls through to eq.
 */
package com.branovik.base.query;

/**
 * 查询条件的运算符
 */
public enum QueryOP {
    EQUAL, GREAT, IS_NULL, IN
}
