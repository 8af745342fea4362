/*
 * Schedule authorization endpoints under /portalAgendaDayAuth/v1/. They read the current user's
 * record and write records through the inherited baseService. save works as an upsert chosen by
 * whether the posted record has an ID: an empty ID adds a record, otherwise it updates. update
 * requires an ID and fails with BaseException rather than adding.
 */
package com.branovik.column.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.column.model.PortalAgendaDayAuth;
import com.branovik.column.persistence.manager.PortalAgendaDayAuthManager;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 日程授权 Controller
 */
@RestController
@RequestMapping("/portalAgendaDayAuth/v1/")
public class PortalAgendaDayAuthController extends BaseController<PortalAgendaDayAuthManager, PortalAgendaDayAuth> {
	
	@GetMapping("/get")
	@ApiOperation(value = "根据当前用户ID获取日程授权数据详情", httpMethod = "GET", notes = "根据当前用户ID获取日程授权数据详情")
	public CommonResult<PortalAgendaDayAuth> getByCurrentUserId()throws Exception {
		// No user parameter is taken; the service works out the current user itself.
		return CommonResult.ok().value(this.baseService.getByCurrentUserId());
	}
	
	@PostMapping("/save")
	@ApiOperation(value = "新增日程授权数据（不存在主表ID）", httpMethod = "POST", notes = "新增日程授权数据（不存在主表ID）")
	public CommonResult<String> save(@ApiParam(name = "PortalAgendaDayAuth", value = "新增日程授权数据（不存在主表ID）", required = true)@RequestBody PortalAgendaDayAuth portalAgendaDayAuth) throws Exception{
		String msg = "";
		// A missing or empty ID takes the add path. Any other ID is treated as an existing record
		// and goes to updateOne.
		if(StringUtil.isEmpty(portalAgendaDayAuth.getId())) {
			this.baseService.add(portalAgendaDayAuth);
			msg = "添加日程授权成功";
		}else {
			this.baseService.updateOne(portalAgendaDayAuth);
			msg = "更新日程授权成功";
		}
		return CommonResult.ok().message(msg);
	}
	
	@PostMapping("/update")
	@ApiOperation(value = "更新日程授权数据（必须存在主表ID）", httpMethod = "POST", notes = "更新日程授权数据（必须存在主表ID）")
	public CommonResult<String> update(@ApiParam(name = "PortalAgendaDayAuth", value = "更新日程授权数据（必须存在主表ID）", required = true)@RequestBody PortalAgendaDayAuth portalAgendaDayAuth) throws Exception{
		// Rejecting an empty ID up front keeps this endpoint from ever creating a record; new
		// records go through save.
		if(StringUtil.isEmpty(portalAgendaDayAuth.getId())) {
			throw new BaseException("日程授权主表ID不能为空！");
		}
		this.baseService.updateOne(portalAgendaDayAuth);
		return CommonResult.ok().message("操作成功");
	}
}
