/*
 * Sort direction; BaseManagerImpl compares against ASC's name only, ignoring case.
 */
package com.branovik.base.query;

/**
 * 排序方向
 */
public enum Direction {
    ASC, DESC
}
