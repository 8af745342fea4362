/*
 * Entity for one row of sys_auth_user: a grant of one object, identified by objId and objType, to
 * everyone or to a single owner.
 */
package com.branovik.sys.persistence.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import java.io.Serializable;

/**
 * 对象授权：rightType 为 everyone、user、org、pos、role，ownerId 为对应的用户或组织、岗位、角色 id
 */
@TableName("sys_auth_user")
public class SysAuthUser extends BaseModel<SysAuthUser> {
    private static final long serialVersionUID = 1L;

    /**
     * Right type whose grants match every user in SysAuthUserManagerImpl; grants of any other
     * right type match only through ownerId.
     */
    public static final String RIGHT_TYPE_EVERYONE = "everyone";

    /**
     * 授权对象的类型
     */
    public interface BPMDEFUSER_OBJ_TYPE {
        /**
         * Value stored in objType for grants on news notices.
         */
        String NEWS_NOTICE = "newsNotice";
    }

    /**
     * MyBatis-Plus assigns this on insert when it is unset, as happens in createDefaultByObjType.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("OBJ_ID_")
    private String objId;

    @TableField("OBJ_TYPE_")
    private String objType;

    @TableField("RIGHT_TYPE_")
    private String rightType;

    /**
     * Compared against the current user's own, org, position and role ids. It stays null for the
     * everyone grants that createDefaultByObjType creates.
     */
    @TableField("OWNER_ID_")
    private String ownerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getRightType() {
        return rightType;
    }

    public void setRightType(String rightType) {
        this.rightType = rightType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Supplies id as the primary-key value for the inherited model base class.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
