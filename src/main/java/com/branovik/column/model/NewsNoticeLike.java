/*
 * Active-record entity for one like, linking a news notice id to a user id with the time of the
 * like. It extends BaseModel rather than AutoFillModel, so nothing here is auto-filled.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 新闻公告点赞记录
 */
@TableName("portal_news_notice_like")
public class NewsNoticeLike extends BaseModel<NewsNoticeLike> {
    private static final long serialVersionUID = 1L;

    /**
     * Filled with a generated id on insert when null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NEWS_NOTICE_ID_")
    private String newsNoticeId;

    @TableField("USER_ID_")
    private String userId;

    /**
     * Not covered by the fill handler, so whoever creates the record must set likeTime or it is
     * stored as null.
     */
    @TableField("LIKE_TIME_")
    private LocalDateTime likeTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsNoticeId() {
        return newsNoticeId;
    }

    public void setNewsNoticeId(String newsNoticeId) {
        this.newsNoticeId = newsNoticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LocalDateTime getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(LocalDateTime likeTime) {
        this.likeTime = likeTime;
    }

    /**
     * Lets active-record calls such as deleteById address this like by its id.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
