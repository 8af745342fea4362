/*
 * Only OR has an effect: BaseManagerImpl calls or() before such a condition.
 */
package com.branovik.base.query;

/**
 * 同组查询条件之间的关系
 */
public enum FieldRelation {
    AND, OR
}
