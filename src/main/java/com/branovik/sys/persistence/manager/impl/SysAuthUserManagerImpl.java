/*
 * Records and evaluates object grants in sys_auth_user. createDefaultByObjType grants an object to
 * everyone. Both query methods go through authorizedIds, which collects the current user's id plus
 * the org, position and role ids from the user record the UC service returns. It then keeps grants
 * of the given object type that are either for everyone or owned by one of those ids.
 */
package com.branovik.sys.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.constant.UserAttributeConst;
import com.branovik.sys.persistence.dao.SysAuthUserDao;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：对象授权 接口实现
 * </pre>
 */
@Service
public class SysAuthUserManagerImpl extends BaseManagerImpl<SysAuthUserDao, SysAuthUser> implements SysAuthUserManager {
    @Resource
    UCFeignService ucFeignService;

    @Override
    public void createDefaultByObjType(String objId, String objType) {
        SysAuthUser auth = new SysAuthUser();
        auth.setObjId(objId);
        auth.setObjType(objType);
        // No ownerId is set, because an everyone grant matches regardless of owner.
        auth.setRightType(SysAuthUser.RIGHT_TYPE_EVERYONE);
        save(auth);
    }

    @Override
    public List<String> getAuthorizeIdsByUserAndList(String objType, List<String> ids) {
        // Limits the search to the given object ids before authorizedIds adds its own conditions.
        return authorizedIds(objType, Wrappers.<SysAuthUser>lambdaQuery().in(SysAuthUser::getObjId, ids));
    }

    @Override
    public List<String> getAuthorizeIdsByUserMap(String objType) {
        return authorizedIds(objType, Wrappers.lambdaQuery());
    }

    private List<String> authorizedIds(String objType, LambdaQueryWrapper<SysAuthUser> wrapper) {
        String userId = ContextUtil.getCurrentUserId();
        List<String> ownerIds = new ArrayList<>();
        ownerIds.add(userId);
        JsonNode user = ucFeignService.getUserById(userId).getValue();
        for (String key : new String[]{UserAttributeConst.ORG_KEY, UserAttributeConst.POS_KEY, UserAttributeConst.ROLE_KEY}) {
            // path gives a missing node for an absent key, and iterating it yields nothing. A user
            // without orgs, positions or roles is therefore still matched by their own id.
            user.path(key).forEach(id -> ownerIds.add(id.asText()));
        }
        // The OR sits inside and(...) so it groups as objType = ? AND (rightType = everyone OR
        // ownerId IN (...)). Without the grouping, everyone grants of any object type would match.
        wrapper.eq(SysAuthUser::getObjType, objType)
                .and(w -> w.eq(SysAuthUser::getRightType, SysAuthUser.RIGHT_TYPE_EVERYONE).or().in(SysAuthUser::getOwnerId, ownerIds));
        // distinct drops object ids matched by several grants, for example an object granted both
        // to everyone and to the user's org.
        return list(wrapper).stream().map(SysAuthUser::getObjId).distinct().collect(Collectors.toList());
    }
}
