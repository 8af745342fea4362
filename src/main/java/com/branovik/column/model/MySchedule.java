/*
 * Active-record entity linking a schedule row to a user through USER_ID_.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import java.io.Serializable;

/**
 * 个人行程
 */
@TableName("portal_my_schedule")
public class MySchedule extends BaseModel<MySchedule> {
    private static final long serialVersionUID = 1L;

    /**
     * The id is generated on insert when null; pkVal returns it so active-record updates and
     * deletes can find the row.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("USER_ID_")
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
