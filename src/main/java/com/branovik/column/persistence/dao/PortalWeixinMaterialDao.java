package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.PortalWeixinMaterial;

/**
 * <pre>
 * 描述：微信公众号素材 Dao接口
 * </pre>
 */
public interface PortalWeixinMaterialDao extends BaseMapper<PortalWeixinMaterial>{

}
