package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalNewsDownRecord;

/**
 * <pre>
 * 描述：新闻公告附件下载管理 Dao接口
 * </pre>
 */
public interface PortalNewsDownRecordDao extends BaseMapper<PortalNewsDownRecord>{

}
