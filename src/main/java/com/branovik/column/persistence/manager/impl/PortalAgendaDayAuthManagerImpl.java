/*
 * Keeps agenda authorizations, each with its list of authorized users in a separate table linked
 * by authId. getByCurrentUserId reads the authorization created by the current user and attaches
 * its user rows. add and updateOne write the authorization first, so its id is available, then
 * write the user rows through saveUsers within one transaction.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.PortalAgendaDayAuth;
import com.branovik.column.model.PortalAgendaDayUser;
import com.branovik.column.persistence.dao.PortalAgendaDayAuthDao;
import com.branovik.column.persistence.dao.PortalAgendaDayUserDao;
import com.branovik.column.persistence.manager.PortalAgendaDayAuthManager;
import com.branovik.uc.api.impl.util.ContextUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：日程授权 接口实现
 * </pre>
 */
@Service
public class PortalAgendaDayAuthManagerImpl extends BaseManagerImpl<PortalAgendaDayAuthDao, PortalAgendaDayAuth> implements PortalAgendaDayAuthManager {
    @Resource
    PortalAgendaDayUserDao portalAgendaDayUserDao;

    @Override
    public PortalAgendaDayAuth getByCurrentUserId() {
        // Passing false makes getOne return one row instead of throwing when several match, and
        // null when none do.
        PortalAgendaDayAuth auth = getOne(new QueryWrapper<PortalAgendaDayAuth>().eq("CREATE_BY_", ContextUtil.getCurrentUserId()), false);
        if (auth != null) {
            auth.setAgendaDayUserList(portalAgendaDayUserDao.selectList(
                    Wrappers.<PortalAgendaDayUser>lambdaQuery().eq(PortalAgendaDayUser::getAuthId, auth.getId())));
        }
        return auth;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(PortalAgendaDayAuth portalAgendaDayAuth) {
        save(portalAgendaDayAuth);
        saveUsers(portalAgendaDayAuth);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateOne(PortalAgendaDayAuth portalAgendaDayAuth) {
        updateById(portalAgendaDayAuth);
        // Replace-all update: the old user rows are deleted and the submitted list inserted again,
        // so users left out are removed; a null list leaves no user rows at all.
        portalAgendaDayUserDao.delete(Wrappers.<PortalAgendaDayUser>lambdaQuery().eq(PortalAgendaDayUser::getAuthId, portalAgendaDayAuth.getId()));
        saveUsers(portalAgendaDayAuth);
    }

    /**
     * Must run after the authorization is saved, since each row takes its authId from
     * portalAgendaDayAuth.getId().
     */
    private void saveUsers(PortalAgendaDayAuth portalAgendaDayAuth) {
        if (portalAgendaDayAuth.getAgendaDayUserList() == null) {
            return;
        }
        String currentUserId = ContextUtil.getCurrentUserId();
        for (PortalAgendaDayUser user : portalAgendaDayAuth.getAgendaDayUserList()) {
            // Clearing the id keeps the insert from reusing an id the caller sent, such as one
            // from rows loaded by getByCurrentUserId.
            user.setId(null);
            user.setAuthId(portalAgendaDayAuth.getId());
            // Every row records the current user as authUserId, not the authorization's creator.
            user.setAuthUserId(currentUserId);
            portalAgendaDayUserDao.insert(user);
        }
    }
}
