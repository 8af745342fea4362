package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.MessageNews;

/**
 * <pre>
 * 描述：新闻公告v2 Dao接口
 * </pre>
 */
public interface MessageNewsDao extends BaseMapper<MessageNews>{

}
