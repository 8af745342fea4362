/*
 * Page request that defaults to page 1 with 10 rows; BaseManagerImpl passes page as the 1-based
 * current page.
 */
package com.branovik.base.query;

/**
 * 分页信息
 */
public class PageBean {
    private int page = 1;
    private int pageSize = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
