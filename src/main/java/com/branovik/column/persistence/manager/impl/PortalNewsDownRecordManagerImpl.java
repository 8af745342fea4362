/*
 * Saves a news attachment download record after stamping it with the current user. An existing id
 * leads to an update with updater fields; no id leads to an insert with creator name, creator id,
 * time and organisation.
 */
package com.branovik.column.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.column.model.PortalNewsDownRecord;
import com.branovik.column.persistence.dao.PortalNewsDownRecordDao;
import com.branovik.column.persistence.manager.PortalNewsDownRecordManager;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IGroup;
import com.branovik.uc.api.model.IUser;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告附件下载管理 接口实现
 * </pre>
 */
@Service
public class PortalNewsDownRecordManagerImpl extends BaseManagerImpl<PortalNewsDownRecordDao, PortalNewsDownRecord> implements PortalNewsDownRecordManager {
    @Override
    public void saveNewsDownFile(PortalNewsDownRecord portalNewsDownRecord) {
        // Both the user and its fields are read without a check, so a current user is required.
        IUser currentUser = ContextUtil.getCurrentUser();
        IGroup currentGroup = ContextUtil.getCurrentGroup();
        portalNewsDownRecord.setUserAccount(currentUser.getAccount());
        // A non-empty id takes the update path; creator fields already on the incoming record are
        // left as sent.
        if(StringUtil.isNotEmpty(portalNewsDownRecord.getId())){
            portalNewsDownRecord.setUpdateBy(currentUser.getUserId());
            portalNewsDownRecord.setUpdateTime(LocalDateTime.now());
        }else{
            portalNewsDownRecord.setCreator(currentUser.getFullname());
            portalNewsDownRecord.setCreateBy(currentUser.getUserId());
            portalNewsDownRecord.setCreateTime(LocalDateTime.now());
            // The organisation id stays unset when the user has no current group.
            if(BeanUtils.isNotEmpty(currentGroup)){
                portalNewsDownRecord.setCreateOrgId(currentGroup.getGroupId());
            }
        }
        // saveOrUpdate itself picks insert or update; the branch above only decides which audit
        // fields to fill.
        saveOrUpdate(portalNewsDownRecord);
    }
}
