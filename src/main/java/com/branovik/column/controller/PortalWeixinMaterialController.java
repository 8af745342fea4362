/*
 * Exposes WeChat official-account materials under /portalWeixinMaterial/v1/. One endpoint triggers
 * the manager's pullWeixinMaterial, and another pages through stored materials with a posted
 * filter. Both delegate directly to the inherited baseService, a PortalWeixinMaterialManager.
 */
package com.branovik.column.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.column.model.PortalWeixinMaterial;
import com.branovik.column.persistence.manager.PortalWeixinMaterialManager;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：微信公众号素材表 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/portalWeixinMaterial/v1/")
public class PortalWeixinMaterialController extends BaseController<PortalWeixinMaterialManager, PortalWeixinMaterial> {

    @GetMapping("pullWeixinMaterial")
    @ApiOperation(value = "拉取微信公众号中的素材", httpMethod = "GET", notes = "拉取微信公众号中的素材（根据首页栏目中的配置）")
    public CommonResult<String> pullWeixinMaterial() throws Exception{
        // Takes no request input; the manager's CommonResult is returned unchanged and its
        // exceptions propagate.
        return baseService.pullWeixinMaterial();
    }

    @RequestMapping(value = "listJson", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "列表(分页条件查询)数据", httpMethod = "POST", notes = "列表(分页条件查询)数据")
    public PageList<PortalWeixinMaterial> listJson(@ApiParam(name = "queryFilter", value = "通用查询对象") @RequestBody QueryFilter<PortalWeixinMaterial> queryFilter) throws Exception {
        // Runs the manager's generic query with the posted filter and returns the PageList bare
        // rather than in a CommonResult.
        return baseService.query(queryFilter);
    }

}
