/*
 * Active-record entity for a meeting room with a name and an alias. Through AutoFillModel it also
 * carries the five audit columns, filled from the current user on insert and update.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 会议室
 */
@TableName("portal_meeting_room")
public class PortalMeetingRoom extends AutoFillModel<PortalMeetingRoom> {
    private static final long serialVersionUID = 1L;

    /**
     * A null id is replaced with a generated one on insert.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    @TableField("ALIAS_")
    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * pkVal returns the id so active-record updateById and deleteById target this room.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
