/*
 * Maps one row of portal_news_notice, holding title, code, type, classification, tag, content and
 * attachment references, publication window, counters and tenant. Fields marked exist = false are
 * not columns; they carry values that calling code fills in for display, such as the attachment's
 * FileInfo, creator and updater names, whether the viewer liked the item, and tag names and
 * styles. PortalNewsNoticeDao reads and writes the mapped columns, and its incrementViewCount
 * changes VIEW_COUNT_ in SQL rather than through this object.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.file.model.FileInfo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻公告/轮播图：TYPE_ 1 新闻公告(分类 100 下)，2 轮播图(分类 200 下)
 */
@TableName("portal_news_notice")
public class PortalNewsNotice extends AutoFillModel<PortalNewsNotice> {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus assigns a generated id on insert when this is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("TITLE_")
    private String title;

    @TableField("CODE_")
    private String code;

    /**
     * An Integer, so an unset type stays null instead of 0.
     */
    @TableField("TYPE_")
    private Integer type;

    /**
     * Both delete queries in PortalNewsNoticeDao match this column against portal_news_tree ID_,
     * so removing a classification removes its notices by this column alone; classifyPath is not
     * consulted there.
     */
    @TableField("CLASSIFY_ID_")
    private String classifyId;

    @TableField("CLASSIFY_PATH_")
    private String classifyPath;

    @TableField("CLASSIFY_NAME_")
    private String classifyName;

    /**
     * A single string, separate from the tagNames and tagStyles lists below, which this class does
     * not derive from it.
     */
    @TableField("TAG_")
    private String tag;

    @TableField("ROTATING_DISPLAY_PICTURES_")
    private String rotatingDisplayPictures;

    @TableField("CONTENT_TYPE_")
    private String contentType;

    @TableField("CONTENT_FILE_")
    private String contentFile;

    @TableField("FILE_")
    private String file;

    /**
     * publishTime and endTime carry no time zone, and this class does not check their order.
     */
    @TableField("PUBLISH_TIME_")
    private LocalDateTime publishTime;

    @TableField("END_TIME_")
    private LocalDateTime endTime;

    /**
     * A nullable Long; the DAO increment applies COALESCE, so a null count becomes 1 on the first
     * view and 5 becomes 6.
     */
    @TableField("VIEW_COUNT_")
    private Long viewCount;

    @TableField("LIKE_COUNT_")
    private Long likeCount;

    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Not a column: reads of this table leave it null until calling code sets the loaded
     * attachment.
     */
    @TableField(exist = false)
    private FileInfo fileInfo;

    @TableField(exist = false)
    private String createByName;

    @TableField(exist = false)
    private String updateByName;

    /**
     * Primitive boolean, so it is false unless set, and its getter is isLike; it holds only what
     * the loading code set for the current viewer.
     */
    @TableField(exist = false)
    private boolean like;

    /**
     * Starts as an empty list so callers can append without a null check; the setter replaces the
     * list and accepts null.
     */
    @TableField(exist = false)
    private List<String> tagNames = new ArrayList<>();

    @TableField(exist = false)
    private List<String> tagStyles = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyPath() {
        return classifyPath;
    }

    public void setClassifyPath(String classifyPath) {
        this.classifyPath = classifyPath;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRotatingDisplayPictures() {
        return rotatingDisplayPictures;
    }

    public void setRotatingDisplayPictures(String rotatingDisplayPictures) {
        this.rotatingDisplayPictures = rotatingDisplayPictures;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentFile() {
        return contentFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public LocalDateTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(LocalDateTime publishTime) {
        this.publishTime = publishTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public List<String> getTagStyles() {
        return tagStyles;
    }

    public void setTagStyles(List<String> tagStyles) {
        this.tagStyles = tagStyles;
    }

    /**
     * Gives the base model id as the primary key value.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
