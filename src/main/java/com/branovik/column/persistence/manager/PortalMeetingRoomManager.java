/*
 * Declares the meeting room service, adding to the base manager a lookup of one room by its alias.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalMeetingRoom;

/**
 * <pre>
 * 描述：会议室 接口
 * </pre>
 */
public interface PortalMeetingRoomManager extends BaseManager<PortalMeetingRoom> {

    PortalMeetingRoom getByAlias(String alias);
}
