/*
 * Manages meeting-room configuration records and publishes one as an index column. getConfig
 * returns the first stored configuration, or null when there is none. issue loads a configuration
 * by id and, inside one transaction, creates a column of the meeting type and links it back to the
 * configuration when the configuration has no column yet or its column record is gone.
 */
package com.branovik.column.persistence.manager.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.column.constant.SysIndexColumnEnum;
import com.branovik.column.model.PortalMeetingConfig;
import com.branovik.column.model.SysIndexColumn;
import com.branovik.column.persistence.dao.PortalMeetingConfigDao;
import com.branovik.column.persistence.manager.PortalMeetingConfigManager;
import com.branovik.column.persistence.manager.SysIndexColumnManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：会议室配置 接口实现
 * </pre>
 */
@Service
public class PortalMeetingConfigManagerImpl extends BaseManagerImpl<PortalMeetingConfigDao, PortalMeetingConfig> implements PortalMeetingConfigManager {
    @Resource
    SysIndexColumnManager sysIndexColumnManager;

    @Override
    public PortalMeetingConfig getConfig() {
        // When several configurations are stored, the one returned depends on the order getAll
        // yields; an empty table gives null rather than an exception.
        return getAll().stream().findFirst().orElse(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> issue(String id) {
        PortalMeetingConfig config = getById(id);
        if (config == null) {
            throw new BaseException("会议室配置不存在：" + id);
        }
        // A blank column id and a dangling one (set, but the column deleted) both lead to a new
        // column. If a live column is already linked, nothing is written and success is still
        // reported, so repeated issues never create a second column.
        if (StringUtil.isEmpty(config.getColumnId()) || sysIndexColumnManager.getById(config.getColumnId()) == null) {
            SysIndexColumn column = new SysIndexColumn();
            column.setName(SysIndexColumnEnum.ColumnType.HT_MEETING.getDesc());
            column.setAlias(SysIndexColumnEnum.ColumnType.HT_MEETING.getValue());
            column.setColType(SysIndexColumnEnum.ColumnType.HT_MEETING.getValue());
            column.setIsPublic(PortalMeetingConfig.PUBLISH);
            // The id is read after save, so the configuration links to the stored column. If
            // updateById then throws, rollbackFor undoes this save as well.
            sysIndexColumnManager.save(column);
            config.setColumnId(column.getId());
            updateById(config);
        }
        return new CommonResult<>(true, "发布成功");
    }
}
