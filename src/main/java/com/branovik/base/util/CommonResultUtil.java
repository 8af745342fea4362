/*
 * getResult returns its argument unchanged and does no check or conversion.
 */
package com.branovik.base.util;

import com.branovik.base.model.CommonResult;

/**
 * 接口返回结果的处理
 */
public class CommonResultUtil {

    public static <T> CommonResult<T> getResult(CommonResult<T> result) {
        return result;
    }
}
