/*
 * Adds lookup of news tags by alias to the inherited CRUD operations.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.PortalNewsTag;
import com.branovik.column.persistence.dao.PortalNewsTagDao;
import com.branovik.column.persistence.manager.PortalNewsTagManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告标签 接口实现
 * </pre>
 */
@Service
public class PortalNewsTagManagerImpl extends BaseManagerImpl<PortalNewsTagDao, PortalNewsTag> implements PortalNewsTagManager {

    @Override
    public PortalNewsTag getByAlias(String alias) {
        // Returns null when no tag has the alias; the false argument keeps getOne from throwing if
        // several tags do.
        return getOne(Wrappers.<PortalNewsTag>lambdaQuery().eq(PortalNewsTag::getAlias, alias), false);
    }
}
