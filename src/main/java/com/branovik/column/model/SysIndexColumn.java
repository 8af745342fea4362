/*
 * Maps one row of sys_index_column, a homepage column with a name, alias, column type, a WeChat
 * appid and secret pair, and a public flag. SysIndexColumnManager.getByColumnType selects columns
 * by colType, and the appid and secret pair matches the parameters of
 * PortalWeixinMaterialManager.pullWeixinMaterialByAppIdAndSecret.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 首页栏目
 */
@TableName("sys_index_column")
public class SysIndexColumn extends AutoFillModel<SysIndexColumn> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    @TableField("ALIAS_")
    private String alias;

    /**
     * The value getByColumnType filters on; this class defines no set of allowed values.
     */
    @TableField("COL_TYPE_")
    private String colType;

    @TableField("APPID_")
    private String appid;

    @TableField("SECRET_")
    private String secret;

    /**
     * An Integer rather than a boolean, so it can be null as well as any number; this class does
     * not restrict it.
     */
    @TableField("IS_PUBLIC_")
    private Integer isPublic;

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

    public String getColType() {
        return colType;
    }

    public void setColType(String colType) {
        this.colType = colType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
