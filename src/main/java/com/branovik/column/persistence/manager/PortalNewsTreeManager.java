package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalNewsTree;

/**
 * <pre>
 * 描述：新闻公告分类 接口
 * </pre>
 */
public interface PortalNewsTreeManager extends BaseManager<PortalNewsTree> {
}
