/*
 * Maps one row of portal_weixin_material, one stored item of WeChat official account material: the
 * account appid, media id, title, digest, article url and thumbnail url. The pull methods of
 * PortalWeixinMaterialManager take an appid and secret, and appid here records which account a row
 * belongs to.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 微信公众号素材
 */
@TableName("portal_weixin_material")
public class PortalWeixinMaterial extends AutoFillModel<PortalWeixinMaterial> {
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Tells rows from different accounts apart, so material pulled for several accounts configured
     * in SysIndexColumn can share one table.
     */
    @TableField("APPID_")
    private String appid;

    /**
     * The identifier the WeChat platform gives the material; this class does not make appid plus
     * mediaId unique.
     */
    @TableField("MEDIA_ID_")
    private String mediaId;

    @TableField("TITLE_")
    private String title;

    @TableField("DIGEST_")
    private String digest;

    @TableField("URL_")
    private String url;

    @TableField("THUMB_URL_")
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
