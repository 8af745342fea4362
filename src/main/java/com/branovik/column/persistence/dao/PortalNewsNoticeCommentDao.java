package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsNoticeComment;

/**
 * <pre>
 * 描述：新闻公告评论 Dao接口
 * </pre>
 */
public interface PortalNewsNoticeCommentDao extends BaseMapper<PortalNewsNoticeComment>{

}
