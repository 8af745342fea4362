/*
 * Maps one row of portal_news_notice_read, pairing a news item id with a user id to record that
 * the user read the item. Unlike most entities here it extends BaseModel rather than
 * AutoFillModel.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import java.io.Serializable;

/**
 * 新闻公告阅读记录
 */
@TableName("portal_news_notice_read")
public class PortalNewsNoticeRead extends BaseModel<PortalNewsNoticeRead> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The field name portalNewsNoticeId maps to column NEWS_NOTICE_ID_, so wrappers built from
     * strings must use the column name.
     */
    @TableField("NEWS_NOTICE_ID_")
    private String portalNewsNoticeId;

    @TableField("USER_ID_")
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPortalNewsNoticeId() {
        return portalNewsNoticeId;
    }

    public void setPortalNewsNoticeId(String portalNewsNoticeId) {
        this.portalNewsNoticeId = portalNewsNoticeId;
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
