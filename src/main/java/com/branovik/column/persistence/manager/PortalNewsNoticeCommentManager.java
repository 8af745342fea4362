/*
 * Declares the service for comments on news items: single-comment reads and writes, paged queries
 * driven by a QueryFilter, and removal either by comment ids or, for a whole item, by news id.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.column.model.PortalNewsNoticeComment;

import java.util.List;

/**
 * <pre>
 * 描述：新闻公告评论 接口
 * </pre>
 */
public interface PortalNewsNoticeCommentManager extends BaseManager<PortalNewsNoticeComment> {

    PortalNewsNoticeComment getDetail(String id);

    void comment(PortalNewsNoticeComment comment);

    /**
     * 删除评论及其下的回复
     */
    void deleteComment(List<String> ids);

    PageList<PortalNewsNoticeComment> queryComment(QueryFilter<PortalNewsNoticeComment> queryFilter);

    void clearComment(String newsId);
}
