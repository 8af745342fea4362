package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsTag;

/**
 * <pre>
 * 描述：新闻公告标签 Dao接口
 * </pre>
 */
public interface PortalNewsTagDao extends BaseMapper<PortalNewsTag>{

}
