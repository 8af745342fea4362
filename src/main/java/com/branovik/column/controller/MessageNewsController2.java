/*
 * REST endpoints under /portal/messageNews/v2 for news notices: a paged list that can be limited
 * to published records, and a publish action that takes a body of IDs. Both hand the work to the
 * injected MessageNewsManager. The list wraps the manager's page in an ok result, while publish
 * passes the manager's own result through CommonResultUtil.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController2;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.CommonResultUtil;
import com.branovik.column.model.MessageNews;
import com.branovik.column.persistence.manager.MessageNewsManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：新闻公告（通知） 控制器定义 
 */
@RestController
@RequestMapping("/portal/messageNews/v2")
@Api(tags = {"新闻公告2"})
@ApiGroup(group = {"group_portal"})
public class MessageNewsController2 extends BaseController2<MessageNewsManager, MessageNews> {

	@Resource
	MessageNewsManager messageNewsManager;

	/**
	 * 新闻公告（通知） 分页列表
	 */
	@PostMapping("/listNotice")
	@ApiOperation(value = "新闻公告数据列表", httpMethod = "POST", notes = "获取新闻公告列表")
	public CommonResult<PageList<MessageNews>> list(
			@ApiParam(name = "queryFilter", value = "查询对象") @RequestBody QueryFilter<MessageNews> queryFilter,
			@ApiParam(name="isPublic",value="是否只查询发布的新闻公告") @RequestParam Optional<Boolean> isPublic) throws Exception {
		// A missing isPublic parameter counts as false, so by default the list is not narrowed by
		// status.
		boolean isp = isPublic.orElse(false);
		if(isp) {
			// Adds an AND equality condition FStatus = "2" to the client's own filter, changing it
			// in place before the query runs, so it stacks with whatever conditions the request
			// already carried.
			queryFilter.addFilter("FStatus", "2", QueryOP.EQUAL, FieldRelation.AND, "2");
		}
		PageList<MessageNews> pageList = messageNewsManager.query(queryFilter);
		return CommonResult.ok().value(pageList);
	}

	@RequestMapping(value = "publicMsgNews", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	@ApiOperation(value = "发布新闻公告记录", httpMethod = "POST", notes = "发布新闻公告记录")
	public CommonResult<String> publicMsgNews(
			@ApiParam(name = "idStrs", value = "业务主键（列表）", required = true) @RequestBody String  idStrs) throws Exception{
		// idStrs is the raw request body as one string. How it is split into IDs, and what happens
		// on an empty body, is left to the manager.
		CommonResult<String> commonResult = messageNewsManager.publicMsgNews(idStrs);
		return  CommonResultUtil.getResult(commonResult);
	}
}
