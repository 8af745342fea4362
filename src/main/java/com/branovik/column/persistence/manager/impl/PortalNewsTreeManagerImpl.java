package com.branovik.column.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.PortalNewsTree;
import com.branovik.column.persistence.dao.PortalNewsTreeDao;
import com.branovik.column.persistence.manager.PortalNewsTreeManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告分类 接口实现
 * </pre>
 */
@Service
public class PortalNewsTreeManagerImpl extends BaseManagerImpl<PortalNewsTreeDao, PortalNewsTree> implements PortalNewsTreeManager {
}
