/*
 * Response wrapper whose factories set state and message together. The fluent value and message
 * methods change this instance and return it, so calls can be chained, for example
 * error(msg).value(x).
 */
package com.branovik.base.model;

/**
 * 通用的接口返回结果：state 是否成功，message 提示信息，value 返回值
 */
public class CommonResult<E> {
    /**
     * Defaults to true, so an instance built with the no-argument constructor reports success
     * until state is set otherwise.
     */
    private boolean state = true;
    private String message;
    private E value;

    public CommonResult() {
    }

    public CommonResult(boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public CommonResult(boolean state, String message, E value) {
        this(state, message);
        this.value = value;
    }

    @SuppressWarnings("rawtypes")
    public static CommonResult ok() {
        return new CommonResult<>(true, "操作成功");
    }

    public static <E> CommonResult<E> error(String message) {
        return new CommonResult<>(false, message);
    }

    public static <E> CommonResult<E> success(E value) {
        return new CommonResult<>(true, "操作成功", value);
    }

    public CommonResult<E> value(E value) {
        this.value = value;
        return this;
    }

    public CommonResult<E> message(String message) {
        this.message = message;
        return this;
    }

    /**
     * Named getState rather than isState, and a JSON mapper reads it as the property "state".
     */
    public boolean getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public E getValue() {
        return value;
    }
}
