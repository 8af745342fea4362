/*
 * Fields are set once from a MyBatis-Plus page: rows holds the records of this page, total counts
 * every matching row, and page and pageSize echo the request. BaseManagerImpl.query builds it.
 */
package com.branovik.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

/**
 * 分页查询结果
 */
public class PageList<T> {
    private final List<T> rows;
    private final long total;
    private final long page;
    private final long pageSize;

    public PageList(IPage<T> page) {
        this.rows = page.getRecords();
        this.total = page.getTotal();
        this.page = page.getCurrent();
        this.pageSize = page.getSize();
    }

    public List<T> getRows() {
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public long getPage() {
        return page;
    }

    public long getPageSize() {
        return pageSize;
    }
}
