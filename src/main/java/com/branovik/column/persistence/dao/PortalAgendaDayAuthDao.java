package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalAgendaDayAuth;

/**
 * <pre>
 * 描述：日程授权 Dao接口
 * </pre>
 */
public interface PortalAgendaDayAuthDao extends BaseMapper<PortalAgendaDayAuth>{

}
