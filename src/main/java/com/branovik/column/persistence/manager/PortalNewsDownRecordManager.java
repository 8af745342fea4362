/*
 * Service contract for download records: the inherited base operations plus saveNewsDownFile,
 * which stamps current-user fields before saving.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.PortalNewsDownRecord;

/**
 * <pre>
 * 描述：新闻公告附件下载管理 接口
 * </pre>
 */
public interface PortalNewsDownRecordManager extends BaseManager<PortalNewsDownRecord> {

    void saveNewsDownFile(PortalNewsDownRecord portalNewsDownRecord);
}
