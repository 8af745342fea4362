/*
 * Extends MyBatis-Plus IService with short aliases and a paged query driven by a QueryFilter;
 * BaseManagerImpl supplies each method.
 */
package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * 通用的业务管理接口
 */
public interface BaseManager<T> extends IService<T> {

    T get(Serializable id);

    void create(T entity);

    PageList<T> query(QueryFilter<T> queryFilter);

    List<T> getAll();
}
