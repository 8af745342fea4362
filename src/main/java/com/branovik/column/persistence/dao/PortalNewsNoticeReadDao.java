package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsNoticeRead;

/**
 * <pre>
 * 描述：新闻公告阅读记录 Dao接口
 * </pre>
 */
public interface PortalNewsNoticeReadDao extends BaseMapper<PortalNewsNoticeRead>{

}
