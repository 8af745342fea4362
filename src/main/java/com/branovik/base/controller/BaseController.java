/*
 * Generic controller base that forwards query, create and update calls to the injected manager M
 * and wraps the outcomes in CommonResult.
 */
package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类：注入对应的业务管理，子类通过 super 调用通用的查询、新增、更新
 */
public abstract class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;

    public PageList<T> query(QueryFilter<T> queryFilter) {
        return baseService.query(queryFilter);
    }

    public CommonResult<String> create(T entity) {
        // Reports success whenever save returns; any exception from the manager propagates to the
        // caller.
        baseService.create(entity);
        return new CommonResult<>(true, "添加成功");
    }

    public CommonResult<String> updateById(T entity) {
        // A false result, for example when no row has the given id, produces state false instead
        // of an exception.
        boolean updated = baseService.updateById(entity);
        return new CommonResult<>(updated, updated ? "更新成功" : "更新失败");
    }
}
