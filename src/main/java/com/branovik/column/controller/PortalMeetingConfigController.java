/*
 * Exposes the meeting-room settings under /portalMeetingConfig/v1/: reading the current
 * configuration, saving it, and an issue action keyed by id. Every endpoint passes straight
 * through to the inherited baseService, a PortalMeetingConfigManager, so lookup, persistence and
 * publishing all live in that manager and this class only adapts its results and failures to HTTP.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.exception.BaseException;
import com.branovik.base.model.CommonResult;
import com.branovik.column.model.PortalMeetingConfig;
import com.branovik.column.persistence.manager.PortalMeetingConfigManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：会议室基本信息设置 控制器类
 * </pre>
 */
@RestController
@Api(tags = "会议室基本信息设置")
@ApiGroup(group = "group_portal")
@RequestMapping("/portalMeetingConfig/v1/")
public class PortalMeetingConfigController extends BaseController<PortalMeetingConfigManager, PortalMeetingConfig> {

    /**
     * 获取会议室配置信息
     */
    @GetMapping("getConfig")
    @ApiOperation(value = "会议室配置信息", httpMethod = "GET", notes = "会议室配置信息")
    public PortalMeetingConfig getConfig() {
        // Returns the entity itself rather than a CommonResult wrapper, so the response body is
        // the bare configuration object.
        return baseService.getConfig();
    }


    /**
     * 保存会议室配置信息
     */
    @RequestMapping(value="save", method = {RequestMethod.POST, RequestMethod.PUT}, produces = {"application/json; charset=utf-8"})
    @ApiOperation("更新会议室配置信息")
    public CommonResult<String> save(@ApiParam(name="config", value="会议室配置信息") @RequestBody PortalMeetingConfig config) {
        // saveOrUpdate chooses between insert and update itself; a false return becomes a
        // BaseException with FAIL_UPDATE instead of an error result.
        boolean saved = baseService.saveOrUpdate(config);
        if (!saved) {
            throw new BaseException(ResponseErrorEnums.FAIL_UPDATE);
        }
        return new CommonResult();
    }

    @GetMapping("issue")
    @ApiOperation("把第三级菜单发布成首页栏目")
    public CommonResult<String> issue(@ApiParam(name="id", value="主键") @RequestParam String id) throws Exception{
        // The CommonResult is built entirely by the manager and passed back unchanged; any
        // exception it throws propagates out of the endpoint.
        return baseService.issue(id);
    }

}
