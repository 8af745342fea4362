/*
 * Maps one row of portal_news_tree, a news classification with a name and a dot-separated path.
 * PortalNewsNoticeDao.deleteNewsByParentId finds the descendants of a node by matching this path
 * with LIKE.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import java.io.Serializable;

/**
 * 新闻公告分类，PATH_ 形如 100.x.
 */
@TableName("portal_news_tree")
public class PortalNewsTree extends BaseModel<PortalNewsTree> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * Descendant lookup matches '%' + id + '.%' against this column; for parent id 7 the path
     * 100.7.12 matches, and the node itself is excluded by its ID_.
     */
    @TableField("PATH_")
    private String path;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
