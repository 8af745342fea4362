package com.branovik.sys.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.sys.persistence.model.SysAuthUser;

import java.util.List;

/**
 * <pre>
 * 描述：对象授权 接口
 * </pre>
 */
public interface SysAuthUserManager extends BaseManager<SysAuthUser> {

    /**
     * 给对象创建默认的所有人授权
     */
    void createDefaultByObjType(String objId, String objType);

    /**
     * ids 中当前用户有权限的对象 id
     */
    List<String> getAuthorizeIdsByUserAndList(String objType, List<String> ids);

    /**
     * 当前用户有权限的全部对象 id：授权给所有人、当前用户或其组织、岗位、角色的
     */
    List<String> getAuthorizeIdsByUserMap(String objType);
}
