/*
 * Fixed error messages, which BaseException can take directly as its message.
 */
package com.branovik.base.enums;

/**
 * 通用的错误响应
 */
public enum ResponseErrorEnums {
    FAIL_UPDATE("更新失败，数据不存在或已被他人修改");

    private final String message;

    ResponseErrorEnums(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
