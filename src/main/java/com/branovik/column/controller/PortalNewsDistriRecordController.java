/*
 * Serves REST endpoints under /portalNewsDistriRecord/v1/ for paging through news distribution
 * records, newest first, and for pushing selected news notices out to tenants. Paged queries go
 * through the inherited baseService. Distribution goes to the injected manager, which does all the
 * validation and copying. A success result comes back only when that call returns without
 * throwing.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.ResourcePermissionCheck;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.column.model.PortalNewsDistriRecord;
import com.branovik.column.persistence.manager.PortalNewsDistriRecordManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：新闻公告下发管理 控制器类
 * </pre>
 */
@Api(tags = "新闻公告下发管理")
@ApiGroup(group = "group_portal")
@RestController
@RequestMapping("/portalNewsDistriRecord/v1/")
public class PortalNewsDistriRecordController extends BaseController<PortalNewsDistriRecordManager,PortalNewsDistriRecord> {

	/**
	 * Used only by distributeNewNotice; the paged query goes through the inherited baseService
	 * instead.
	 */
	@Resource
	private PortalNewsDistriRecordManager portalNewsDistriRecordManager;

	/**
	 * 描述：分页查询结果返回
	 */
	@Override
	@PostMapping(value = "/query", produces = "application/json; charset=utf-8")
	@ApiOperation("分页查询结果")
	@ResourcePermissionCheck
	public PageList<PortalNewsDistriRecord> query(
			@ApiParam(name="queryFilter", value="分页查询信息") @RequestBody QueryFilter<PortalNewsDistriRecord> queryFilter) {
		// Appends a descending CREATE_TIME_ sort after any sorts the client sent, changing the
		// caller's own sorter list, so records come newest first unless an earlier sort orders
		// them.
		List<FieldSort> sorter = queryFilter.getSorter();
		sorter.add(FieldSort.create("CREATE_TIME_", Direction.DESC.name()));
		return baseService.query(queryFilter);
	}
	/**
	 * Body is a JSON object with comma-separated newIds and tenantIds, e.g.
	 * {"newIds":"1,2","tenantIds":"t1,t2"}. If either value is missing or empty, the manager
	 * throws and no ok result is returned.
	 */
	@PostMapping("distributeNewNotice")
	@ApiOperation(value = "新闻公告下发",httpMethod = "POST",notes = "新闻公告下发")
	public CommonResult<String> distributeNewNotice(@RequestBody Map<String,String> data){
		portalNewsDistriRecordManager.distributeNewNotice(data);
		return CommonResult.ok();
	}

}
