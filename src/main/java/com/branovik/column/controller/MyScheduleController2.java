/*
 * Exposes a paged schedule list under /portal/mySchedule/v2 that is limited to the signed-in user.
 * The client's query filter is accepted as sent, then gets a USER_ID_ equality condition set to
 * the current user ID from ContextUtil before the manager runs the query.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController2;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.column.model.MySchedule;
import com.branovik.column.persistence.manager.MyScheduleManager;
import com.branovik.uc.api.impl.util.ContextUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 个人行程管理 处理器 
 */
@RestController
@RequestMapping("/portal/mySchedule/v2")
@Api(tags = { "行程管理2" })
@ApiGroup(group = { "group_portal" })
public class MyScheduleController2 extends BaseController2<MyScheduleManager,MySchedule> {
	
	@Resource
	MyScheduleManager myScheduleManager;
	
	/**
	 * 行程管理 分页列表
	 * 
	 */
	@PostMapping("/list")
	@ApiOperation(value = "行程管理数据列表", httpMethod = "POST", notes = "获取行程管理列表")
	public CommonResult<PageList<MySchedule>> list(@ApiParam(name="queryFilter", value="查询对象")@RequestBody QueryFilter<MySchedule> queryFilter) throws Exception{
		// The user ID comes from the server-side context, not from the request body, so this
		// restriction is applied whatever conditions the client sent.
		queryFilter.addFilter("USER_ID_", ContextUtil.getCurrentUserId(), QueryOP.EQUAL);
		PageList<MySchedule> query = myScheduleManager.query(queryFilter);
		return CommonResult.ok().value(query);
	}
}
