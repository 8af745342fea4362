package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;

/**
 * v2 控制器基类
 */
public abstract class BaseController2<M extends BaseManager<T>, T> extends BaseController<M, T> {
}
