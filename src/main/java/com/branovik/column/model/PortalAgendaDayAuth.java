/*
 * Header row of an agenda authorization: its ID, whether it covers everyone or selected targets,
 * and an unpersisted list of the per-target rows.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 日程授权主表
 */

@ApiModel(value = "PortalAgendaDayAuth对象", description = "日程授权主表")
public class PortalAgendaDayAuth
        extends AutoFillModel<PortalAgendaDayAuth> {

    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;

    /**
     * 授权对象类型
     */
    @ApiModelProperty(value = "授权对象类型(0-所有人,1-其他)")
    @TableField(value = "RIGHT_TYPE_")
    @JsonProperty("rightType")
    private Integer rightType;

    /**
     * 授权对象列表
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "agendaDayUserList", notes = "授权对象列表")
    private List<PortalAgendaDayUser> agendaDayUserList;

    public String getId() {
        return this.id;
    }

    /**
     * IdType.ASSIGN_ID lets MyBatis-Plus generate this ID on insert when it is null, and each
     * child row's authId must then be set to it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Integer getRightType() {
        return rightType;
    }

    public void setRightType(Integer rightType) {
        this.rightType = rightType;
    }

    /**
     * Marked exist = false, so MyBatis-Plus neither reads nor writes this list. The rows live in
     * their own records, point back here through PortalAgendaDayUser.authId, and must be loaded or
     * saved separately.
     */
    public List<PortalAgendaDayUser> getAgendaDayUserList() {
        return agendaDayUserList;
    }

    public void setAgendaDayUserList(List<PortalAgendaDayUser> agendaDayUserList) {
        this.agendaDayUserList = agendaDayUserList;
    }

    /**
     * Gives MyBatis-Plus ActiveRecord calls on this object the key to act on.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Printing the list calls each PortalAgendaDayUser's toString, so the output grows with
        // the number of grantees.
        return "PortalAgendaDayAuth{" +
                "id='" + id + '\'' +
                ", rightType=" + rightType +
                ", agendaDayUserList=" + agendaDayUserList +
                '}';
    }
}
