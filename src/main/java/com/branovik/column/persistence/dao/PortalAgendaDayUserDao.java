package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalAgendaDayUser;

/**
 * <pre>
 * 描述：日程授权用户 Dao接口
 * </pre>
 */
public interface PortalAgendaDayUserDao extends BaseMapper<PortalAgendaDayUser>{

}
