/*
 * Unchecked business exception, so callers need no throws clause. BaseManagerImpl throws it for
 * invalid query fields, and the enum constructor copies only the constant's message.
 */
package com.branovik.base.exception;

import com.branovik.base.enums.ResponseErrorEnums;

/**
 * 业务异常
 */
public class BaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(ResponseErrorEnums error) {
        super(error.getMessage());
    }
}
