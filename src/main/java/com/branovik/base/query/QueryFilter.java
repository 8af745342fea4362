/*
 * Request object consumed by BaseManagerImpl.query, holding paging, conditions and sorting. The
 * getters return the live lists, so adding to getQuerys() changes the filter. The setters replace
 * null with fresh defaults, which lets the manager iterate without null checks.
 */
package com.branovik.base.query;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用查询对象：分页、查询条件和排序
 */
public class QueryFilter<T> {
    private PageBean pageBean = new PageBean();
    private List<QueryField> querys = new ArrayList<>();
    private List<FieldSort> sorter = new ArrayList<>();

    /**
     * Typical use: build().withQuery(new QueryField("NAME_", "a", QueryOP.EQUAL)), chained because
     * withQuery returns this.
     */
    public static <T> QueryFilter<T> build() {
        return new QueryFilter<>();
    }

    public QueryFilter<T> withQuery(QueryField field) {
        querys.add(field);
        return this;
    }

    /**
     * Unlike withQuery, the addFilter overloads return void and cannot be chained.
     */
    public void addFilter(String property, Object value, QueryOP operation) {
        withQuery(new QueryField(property, value, operation));
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation) {
        // Places the field in group "main", the same block used by the three-argument form, so its
        // relation applies within that block.
        addFilter(property, value, operation, relation, "main");
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        withQuery(new QueryField(property, value, operation, relation, group));
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        // A null falls back to page 1 with 10 rows rather than leaving the field null.
        this.pageBean = pageBean == null ? new PageBean() : pageBean;
    }

    public List<QueryField> getQuerys() {
        return querys;
    }

    public void setQuerys(List<QueryField> querys) {
        this.querys = querys == null ? new ArrayList<>() : querys;
    }

    public List<FieldSort> getSorter() {
        return sorter;
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter == null ? new ArrayList<>() : sorter;
    }
}
