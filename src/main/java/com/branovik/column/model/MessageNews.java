/*
 * Active-record entity for the news table, holding only the id and the FStatus column.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 新闻公告(v2)，FStatus 为 2 表示已发布
 */
@TableName("portal_message_news")
public class MessageNews extends BaseModel<MessageNews> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus fill a null id with an IdWorker id on insert.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The mixed-case column name is mapped explicitly. JsonProperty keeps the JSON key as
     * "fStatus", because Jackson would otherwise derive "fstatus" from getFStatus.
     */
    @TableField("FStatus")
    @JsonProperty("fStatus")
    private String fStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("fStatus")
    public String getFStatus() {
        return fStatus;
    }

    public void setFStatus(String fStatus) {
        this.fStatus = fStatus;
    }

    /**
     * pkVal supplies the id that active-record methods such as updateById and deleteById target.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
