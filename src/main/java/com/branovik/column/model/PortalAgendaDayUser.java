/*
 * One grantee of an agenda authorization. authId ties the row to a PortalAgendaDayAuth, rightType
 * says whether ownerId names a user, organization, position or role, and authType gives view or
 * edit rights. The getters and setters only hold these values; nothing here checks the codes.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 日程授权中用户
 */

@ApiModel(value = "PortalAgendaDayUser对象", description = "日程授权中用户")
public class PortalAgendaDayUser extends BaseModel<PortalAgendaDayUser> {

    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    /**
     * 授权主表ID
     */
    @ApiModelProperty(value = "授权主表ID")
    @TableField(value = "AUTH_ID_")
    @JsonProperty("authId")
    private String authId;

    /**
     * 授权用户
     */
    @ApiModelProperty(value = "授权用户ID，冗余字段")
    @TableField(value = "AUTH_USER_ID_")
    @JsonProperty("authUserId")
    private String authUserId;

    /**
     * 授权对象ID
     */
    @ApiModelProperty(value = "授权对象ID")
    @TableField(value = "OWNER_ID_")
    @JsonProperty("ownerId")
    private String ownerId;

    /**
     * 授权对象名称
     */
    @ApiModelProperty(value = "授权对象名称")
    @TableField(value = "OWNER_NAME_")
    @JsonProperty("ownerName")
    private String ownerName;

    /**
     * 授权对象类型
     */
    @ApiModelProperty(value = "授权对象类型(2-用户,3-组织,4-岗位,5-角色)")
    @TableField(value = "RIGHT_TYPE_")
    @JsonProperty("rightType")
    private Integer rightType;

    /**
     * 权限类型
     */
    @ApiModelProperty(value = "权限类型 0-可查看；1-可编辑")
    @TableField(value = "AUTH_TYPE_")
    @JsonProperty("authType")
    private Integer authType;

    /**
     * Holds the codes 0 (view) and 1 (edit) as an Integer, so an unset row reads null rather than
     * 0.
     */
    public Integer getAuthType() {
        return authType;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Equals the id of the owning PortalAgendaDayAuth. That class does not persist its list, so
     * this column is the only stored link between the two.
     */
    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    /**
     * Described as a redundant field, and nothing in this class fills it from another value, so
     * callers keep it consistent.
     */
    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    /**
     * What this ID points to depends on rightType: with 3 it is an organization ID, with 5 a role
     * ID.
     */
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Uses codes 2 to 5, unlike the 0/1 codes of PortalAgendaDayAuth.rightType, even though both
     * map to a column named RIGHT_TYPE_.
     */
    public Integer getRightType() {
        return rightType;
    }

    public void setRightType(Integer rightType) {
        this.rightType = rightType;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // String fields are quoted and Integers are not, so a null ownerName prints as 'null'
        // inside quotes.
        return "PortalAgendaDayUser{" +
                "id='" + id + '\'' +
                ", authId='" + authId + '\'' +
                ", authUserId='" + authUserId + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", rightType=" + rightType +
                ", authType=" + authType +
                '}';
    }
}
