package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.column.model.PortalWeixinMaterial;

/**
 * <pre>
 * 描述：微信公众号素材 接口
 * </pre>
 */
public interface PortalWeixinMaterialManager extends BaseManager<PortalWeixinMaterial> {

    /**
     * 按首页栏目中配置的公众号拉取素材
     */
    CommonResult<String> pullWeixinMaterial();

    /**
     * 拉取一个公众号的全部图文素材，返回拉取的条数
     */
    int pullWeixinMaterialByAppIdAndSecret(String appid, String secret);
}
