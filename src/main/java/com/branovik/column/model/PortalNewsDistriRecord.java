/*
 * Maps one row of portal_news_distri_record, linking a news item through newsId to a tenant given
 * by code, name and type, plus a status string. MyBatis-Plus takes the column names from the
 * annotations, and pkVal hands the key to the inherited base model.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 新闻公告下发记录
 */
@TableName("portal_news_distri_record")
public class PortalNewsDistriRecord extends AutoFillModel<PortalNewsDistriRecord> {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills this with a generated value on insert when it is null, so callers need
     * not set it.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Holds the id of the news item this record belongs to; this class does not check that the
     * item exists.
     */
    @TableField("NEWS_ID_")
    private String newsId;

    @TableField("TENANT_CODE_")
    private String tenantCode;

    @TableField("TENANT_NAME_")
    private String tenantName;

    @TableField("TENANT_TYPE_")
    private String tenantType;

    @TableField("STATUS_")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gives the base model id as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
