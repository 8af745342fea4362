/*
 * Declares the meeting room configuration service: getConfig returns the configuration, and issue
 * reports its outcome to the caller as a CommonResult.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.column.model.PortalMeetingConfig;

/**
 * <pre>
 * 描述：会议室配置 接口
 * </pre>
 */
public interface PortalMeetingConfigManager extends BaseManager<PortalMeetingConfig> {

    PortalMeetingConfig getConfig();

    /**
     * 把会议室发布成首页栏目
     */
    CommonResult<String> issue(String id);
}
