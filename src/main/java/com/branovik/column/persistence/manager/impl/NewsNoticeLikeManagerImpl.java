package com.branovik.column.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.NewsNoticeLike;
import com.branovik.column.persistence.dao.NewsNoticeLikeDao;
import com.branovik.column.persistence.manager.NewsNoticeLikeManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告点赞 接口实现
 * </pre>
 */
@Service
public class NewsNoticeLikeManagerImpl extends BaseManagerImpl<NewsNoticeLikeDao, NewsNoticeLike> implements NewsNoticeLikeManager {
}
