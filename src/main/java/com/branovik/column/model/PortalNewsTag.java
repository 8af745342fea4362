/*
 * Maps one row of portal_news_tag: a tag with a name, an alias and a style string.
 * PortalNewsTagManager.getByAlias looks tags up by alias, and PortalNewsNotice has display lists
 * named tagNames and tagStyles.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 新闻公告标签
 */
@TableName("portal_news_tag")
public class PortalNewsTag extends AutoFillModel<PortalNewsTag> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * The key used by PortalNewsTagManager.getByAlias; this class does not enforce that it is
     * unique.
     */
    @TableField("ALIAS_")
    private String alias;

    @TableField("STYLE_")
    private String style;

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

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
