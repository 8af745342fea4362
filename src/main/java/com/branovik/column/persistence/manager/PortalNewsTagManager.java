/*
 * Declares the news tag service, adding a lookup of a single tag by its alias.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalNewsTag;

/**
 * <pre>
 * 描述：新闻公告标签 接口
 * </pre>
 */
public interface PortalNewsTagManager extends BaseManager<PortalNewsTag> {

    PortalNewsTag getByAlias(String alias);
}
