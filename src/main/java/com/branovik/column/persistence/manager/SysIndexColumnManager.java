/*
 * Declares the homepage column service, adding a query that returns the columns of a given column
 * type as a list.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.SysIndexColumn;

import java.util.List;

/**
 * <pre>
 * 描述：首页栏目 接口
 * </pre>
 */
public interface SysIndexColumnManager extends BaseManager<SysIndexColumn> {

    List<SysIndexColumn> getByColumnType(String columnType);
}
