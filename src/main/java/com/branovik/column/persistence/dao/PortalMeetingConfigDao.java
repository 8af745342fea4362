package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalMeetingConfig;

/**
 * <pre>
 * 描述：会议室配置 Dao接口
 * </pre>
 */
public interface PortalMeetingConfigDao extends BaseMapper<PortalMeetingConfig>{

}
