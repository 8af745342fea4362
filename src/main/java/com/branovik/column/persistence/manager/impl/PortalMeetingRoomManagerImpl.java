/*
 * Adds lookup of meeting rooms by alias to the inherited CRUD operations.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.PortalMeetingRoom;
import com.branovik.column.persistence.dao.PortalMeetingRoomDao;
import com.branovik.column.persistence.manager.PortalMeetingRoomManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：会议室 接口实现
 * </pre>
 */
@Service
public class PortalMeetingRoomManagerImpl extends BaseManagerImpl<PortalMeetingRoomDao, PortalMeetingRoom> implements PortalMeetingRoomManager {

    @Override
    public PortalMeetingRoom getByAlias(String alias) {
        // The false argument makes MyBatis-Plus getOne return one row instead of throwing when
        // several rooms share the alias. No match gives null.
        return getOne(Wrappers.<PortalMeetingRoom>lambdaQuery().eq(PortalMeetingRoom::getAlias, alias), false);
    }
}
