/*
 * Maps one row of portal_news_down_record, logging one download of a file attached to a news item:
 * the news id, the file's id and name, the user account and a creator string. Column mapping comes
 * from the annotations, and pkVal gives the inherited base model its key.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 新闻公告附件下载记录
 */
@TableName("portal_news_down_record")
public class PortalNewsDownRecord extends AutoFillModel<PortalNewsDownRecord> {
    private static final long serialVersionUID = 1L;

    /**
     * Generated by MyBatis-Plus on insert when left null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NEWS_ID_")
    private String newsId;

    /**
     * Stored alongside fileName, so a row carries both the file's id and its name without a
     * lookup.
     */
    @TableField("FILE_ID_")
    private String fileId;

    @TableField("FILE_NAME_")
    private String fileName;

    @TableField("USER_ACCOUNT_")
    private String userAccount;

    @TableField("CREATOR_")
    private String creator;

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Gives the base model id as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
