/*
 * Service contract for distribution records: the inherited base operations plus
 * distributeNewNotice, which takes comma-separated newIds and tenantIds.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalNewsDistriRecord;

import java.util.Map;

/**
 * <pre>
 * 描述：新闻公告下发管理 接口
 * </pre>
 */
public interface PortalNewsDistriRecordManager extends BaseManager<PortalNewsDistriRecord> {

    void distributeNewNotice(Map<String, String> data);
}
