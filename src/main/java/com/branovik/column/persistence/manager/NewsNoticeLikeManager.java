package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.NewsNoticeLike;

/**
 * <pre>
 * 描述：新闻公告点赞 接口
 * </pre>
 */
public interface NewsNoticeLikeManager extends BaseManager<NewsNoticeLike> {
}
