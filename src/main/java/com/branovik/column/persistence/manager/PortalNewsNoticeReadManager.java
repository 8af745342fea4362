/*
 * Declares the read-record service, adding a lookup of one user's read record for one news item.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalNewsNoticeRead;

/**
 * <pre>
 * 描述：新闻公告阅读记录 接口
 * </pre>
 */
public interface PortalNewsNoticeReadManager extends BaseManager<PortalNewsNoticeRead> {

    PortalNewsNoticeRead getCurUserReadByNewsId(String newsId, String userId);
}
