package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalMeetingRoom;

/**
 * <pre>
 * 描述：会议室 Dao接口
 * </pre>
 */
public interface PortalMeetingRoomDao extends BaseMapper<PortalMeetingRoom>{

}
