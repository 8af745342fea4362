/*
 * Finds the read record of one user for one news notice.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.PortalNewsNoticeRead;
import com.branovik.column.persistence.dao.PortalNewsNoticeReadDao;
import com.branovik.column.persistence.manager.PortalNewsNoticeReadManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告阅读记录 接口实现
 * </pre>
 */
@Service
public class PortalNewsNoticeReadManagerImpl extends BaseManagerImpl<PortalNewsNoticeReadDao, PortalNewsNoticeRead> implements PortalNewsNoticeReadManager {

    @Override
    public PortalNewsNoticeRead getCurUserReadByNewsId(String newsId, String userId) {
        // Both conditions must match. The false argument makes getOne return one of several
        // matching rows instead of throwing, and no record gives null.
        return getOne(Wrappers.<PortalNewsNoticeRead>lambdaQuery()
                .eq(PortalNewsNoticeRead::getPortalNewsNoticeId, newsId)
                .eq(PortalNewsNoticeRead::getUserId, userId), false);
    }
}
