/*
 * Declares the agenda authorization service: a lookup by the current user, plus add and update
 * operations that also write the linked user list.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalAgendaDayAuth;

/**
 * <pre>
 * 描述：日程授权 接口
 * </pre>
 */
public interface PortalAgendaDayAuthManager extends BaseManager<PortalAgendaDayAuth> {

    PortalAgendaDayAuth getByCurrentUserId();

    void add(PortalAgendaDayAuth portalAgendaDayAuth);

    void updateOne(PortalAgendaDayAuth portalAgendaDayAuth);
}
