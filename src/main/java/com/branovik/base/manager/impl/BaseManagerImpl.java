/*
 * Implements the manager on ServiceImpl. The query method turns a PageBean into a Page and the
 * QueryField and FieldSort lists into a QueryWrapper, then page() runs the count and the limited
 * select. Conditions sharing a group form one parenthesised block, and blocks are joined with AND.
 * Every property or sort name must pass column() first.
 */
package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 通用的业务管理实现：QueryFilter 转为 MyBatis-Plus 的查询条件，值均以参数绑定
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    /** 字段名只允许字母、数字、下划线，以及一个形如 t1. 的表别名前缀 */
    private static final Pattern COLUMN = Pattern.compile("([A-Za-z][A-Za-z0-9_]*\\.)?[A-Za-z0-9_]+");

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    @Override
    public void create(T entity) {
        save(entity);
    }

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        // currentModelClass() resolves T from the generic signature of the concrete subclass.
        return new PageList<>(page(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass())));
    }

    @Override
    public List<T> getAll() {
        return list();
    }

    public IPage<T> convert2IPage(PageBean pageBean) {
        // A null PageBean falls back to page 1 with 10 rows.
        PageBean bean = pageBean == null ? new PageBean() : pageBean;
        return new Page<>(bean.getPage(), bean.getPageSize());
    }

    public QueryWrapper<T> convert2Wrapper(QueryFilter<T> queryFilter, Class<T> clazz) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        // The key is String.valueOf(group), so fields with a null group fall together under
        // "null". LinkedHashMap keeps the groups in order of first appearance, and an empty list
        // adds no condition at all.
        Map<String, List<QueryField>> groups = queryFilter.getQuerys().stream()
                .collect(Collectors.groupingBy(f -> String.valueOf(f.getGroup()), LinkedHashMap::new, Collectors.toList()));
        for (List<QueryField> fields : groups.values()) {
            wrapper.and(w -> {
                for (int i = 0; i < fields.size(); i++) {
                    // The first field's relation is ignored, and a later OR field is preceded by
                    // or(). Because SQL ranks AND above OR, a, OR b, AND c becomes (a OR b AND c),
                    // which is a OR (b AND c).
                    if (i > 0 && fields.get(i).getRelation() == FieldRelation.OR) {
                        w.or();
                    }
                    addCondition(w, fields.get(i));
                }
            });
        }
        // Sorts ascending only when direction equals ASC ignoring case; null, "desc" or any other
        // text sorts descending.
        queryFilter.getSorter().forEach(sort ->
                wrapper.orderBy(true, Direction.ASC.name().equalsIgnoreCase(sort.getDirection()), column(sort.getProperty())));
        return wrapper;
    }

    private void addCondition(QueryWrapper<T> wrapper, QueryField field) {
        String column = column(field.getProperty());
        Object value = field.getValue();
        switch (field.getOperation()) {
            case GREAT:
                wrapper.gt(column, value);
                break;
            case IS_NULL:
                wrapper.isNull(column);
                break;
            case IN:
                // A value that is not a Collection is split on commas, so "1,2" becomes the
                // strings "1" and "2".
                Collection<?> values = value instanceof Collection ? (Collection<?>) value : Arrays.asList(String.valueOf(value).split(","));
                if (values.isEmpty()) {
                    // An empty list adds the always-false 1 = 0 instead of an IN with no items, so
                    // this condition matches no row.
                    wrapper.apply("1 = 0");
                } else {
                    wrapper.in(column, values);
                }
                break;
            default:
                // EQUAL lands here and compares with eq.
                wrapper.eq(column, value);
        }
    }

    private static String column(String property) {
        // For example, "t1.NAME_" passes, while "NAME_ desc" throws because of the space.
        if (property == null || !COLUMN.matcher(property).matches()) {
            throw new BaseException("查询字段不合法：" + property);
        }
        return property;
    }
}
