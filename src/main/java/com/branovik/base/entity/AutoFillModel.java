/*
 * Entity base that adds five audit columns. The fill attribute marks which columns
 * MybatisPlusConfig's handler fills on insert and which on update, and the handler finds them by
 * these exact property names, so renaming one stops it from being filled. Any table mapped by a
 * subclass needs the CREATE_BY_, CREATE_TIME_, CREATE_ORG_ID_, UPDATE_BY_ and UPDATE_TIME_
 * columns.
 */
package com.branovik.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.time.LocalDateTime;

/**
 * 带创建、更新信息的实体基类，这些字段由 MetaObjectHandler 按当前用户自动填充
 */
public abstract class AutoFillModel<T extends Model<?>> extends BaseModel<T> {
    private static final long serialVersionUID = 1L;

    /**
     * Insert-only fill: a newly inserted row gets createBy, createTime and createOrgId, while
     * updateBy and updateTime stay null until the first update.
     */
    @TableField(value = "CREATE_BY_", fill = FieldFill.INSERT)
    private String createBy;

    @TableField(value = "CREATE_TIME_", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "CREATE_ORG_ID_", fill = FieldFill.INSERT)
    private String createOrgId;

    /**
     * Update-only fill: this column is not touched on insert.
     */
    @TableField(value = "UPDATE_BY_", fill = FieldFill.UPDATE)
    private String updateBy;

    @TableField(value = "UPDATE_TIME_", fill = FieldFill.UPDATE)
    private LocalDateTime updateTime;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getCreateOrgId() {
        return createOrgId;
    }

    public void setCreateOrgId(String createOrgId) {
        this.createOrgId = createOrgId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public LocalDateTime getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(LocalDateTime updateTime) {
        this.updateTime = updateTime;
    }
}
