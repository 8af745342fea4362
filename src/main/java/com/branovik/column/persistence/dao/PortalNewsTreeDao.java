package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsTree;

/**
 * <pre>
 * 描述：新闻公告分类 Dao接口
 * </pre>
 */
public interface PortalNewsTreeDao extends BaseMapper<PortalNewsTree>{

}
