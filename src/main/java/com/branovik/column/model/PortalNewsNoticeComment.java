/*
 * Holds one comment on a news or notice item, stored in PORTAL_NEWS_NOTICE_COMMENT. Replies form a
 * tree: parentId names the comment being answered and topId the top comment of the thread. Fields
 * marked exist = false are not columns. They carry per-viewer display data: the parent's nickname,
 * the avatar, and flags for the viewer's own comment, the article's author and existing replies.
 * Because the database never returns these fields, they must be filled in after loading.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.AutoFillModelExtend;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <pre>
 * 描述：PortalNewsNoticeComment实体对象
 * </pre>
 */
@TableName("PORTAL_NEWS_NOTICE_COMMENT")
@ApiModel(value = "PortalNewsNoticeComment对象", description = "评价表")
public class PortalNewsNoticeComment extends AutoFillModelExtend<PortalNewsNoticeComment> {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;
    @ApiModelProperty(value = "昵称")
    @TableField("nick_name_")
    @JsonProperty("nickName")
    private String nickName;
    @ApiModelProperty(value = "用户id")
    @TableField("user_id_")
    @JsonProperty("userId")
    private String userId;
    @ApiModelProperty(value="用户账号")
    @TableField("user_account_")
    @JsonProperty("userAccount")
    private String userAccount;
    @ApiModelProperty(value = "内容")
    @TableField("content_")
    @JsonProperty("content")
    private String content;
    /**
     * Works together with topId. If A is a top comment, B answers A and C answers B, then C stores
     * parentId B and topId A, so the two fields differ once replies nest below the first level.
     */
    @ApiModelProperty(value = "上级评论id")
    @TableField("parent_id_")
    @JsonProperty("parentId")
    private String parentId;
    @ApiModelProperty(value = "最顶层评论id")
    @TableField("top_id_")
    @JsonProperty("topId")
    private String topId;
    @ApiModelProperty(value = "新闻公告id")
    @TableField("portal_news_notice_id_")
    @JsonProperty("portalNewsNoticeId")
    private String portalNewsNoticeId;
    /**
     * The client address is saved with the comment as a plain string column.
     */
    @ApiModelProperty(value = "ip")
    @TableField("ip_")
    @JsonProperty("ip")
    private String ip;
    /**
     * Not a column, so it is null on a freshly loaded row until code copies in the parent
     * comment's nickname.
     */
    @ApiModelProperty(value = "父级昵称")
    @TableField(exist = false)
    @JsonProperty("parentNickName")
    private String parentNickName;
    @ApiModelProperty(value = "用户头像")
    @TableField(exist = false)
    @JsonProperty("userPhoto")
    private String userPhoto;
    /**
     * These three flags start false and are never loaded from the table. A comment returned
     * without being enriched therefore reports that it is not the viewer's own, was not written by
     * the author, and has no replies.
     */
    @ApiModelProperty(value = "是否是自己的评论")
    @TableField(exist = false)
    @JsonProperty("own")
    private boolean own = false;
    @ApiModelProperty(value = "是否是文章作者")
    @TableField(exist = false)
    @JsonProperty("author")
    private boolean author = false;
    @ApiModelProperty(value = "是否有回复")
    @TableField(exist = false)
    @JsonProperty("hasChildren")
    private boolean hasChildren = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTopId() {
        return topId;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public String getPortalNewsNoticeId() {
        return portalNewsNoticeId;
    }

    public void setPortalNewsNoticeId(String portalNewsNoticeId) {
        this.portalNewsNoticeId = portalNewsNoticeId;
    }


    public String getParentNickName() {
        return parentNickName;
    }

    public void setParentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    /**
     * The getter carries the extra "is" prefix, but the JsonProperty on the field keeps the JSON
     * key as hasChildren.
     */
    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }
}
