package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsDistriRecord;

/**
 * <pre>
 * 描述：新闻公告下发管理 Dao接口
 * </pre>
 */
public interface PortalNewsDistriRecordDao extends BaseMapper<PortalNewsDistriRecord>{

}
