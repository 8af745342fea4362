package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.NewsNoticeLike;

/**
 * <pre>
 * 描述：新闻公告点赞记录 Dao接口
 * </pre>
 */
public interface NewsNoticeLikeDao extends BaseMapper<NewsNoticeLike>{

}
