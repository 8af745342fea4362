/*
 * Serves comments and replies on news notices under /portalNewsNoticeComment/v1/: fetching one
 * comment, posting, deleting by an id list, paged querying and clearing all comments of one
 * notice. Each endpoint hands its input straight to the inherited baseService, a
 * PortalNewsNoticeCommentManager. The only work done here is stamping the client IP on new
 * comments and splitting the id list. Writes report success with a fixed message, and any
 * exception from the manager propagates to the caller.
 */
package com.branovik.column.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.WebUtil;
import com.branovik.column.model.PortalNewsNoticeComment;
import com.branovik.column.persistence.manager.PortalNewsNoticeCommentManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：新闻公告评论信息表 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/portalNewsNoticeComment/v1/")
@Api(tags = "新闻公告评论信息表管理")
@ApiGroup(group = "group_portal")
public class PortalNewsNoticeCommentController extends BaseController<PortalNewsNoticeCommentManager, PortalNewsNoticeComment> {

    /**
     * 根据id获取评价表数据详情
     * @param id 业务对象主键
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取评价表数据详情",httpMethod = "GET",notes = "根据id获取评价表数据详情")
    public CommonResult<PortalNewsNoticeComment> getDetail(@ApiParam(name="id",value="业务对象主键", required = true)@RequestParam(required = true) String id) throws Exception{
        // Wraps whatever getDetail returns, without a null check, as the value of an ok result.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 保存评论/回复信息
     */
    @PostMapping("/comment")
    @ApiOperation(value = "评论/回复",httpMethod = "POST",notes = "评论/回复")
    public CommonResult<String> comment(@ApiParam(name="comment",value="评价表对象",required = true)@RequestBody PortalNewsNoticeComment comment, HttpServletRequest request) throws Exception {
        //解析IP
        comment.setIp(WebUtil.getIpAddr(request));
        // The IP is set before saving, so the stored address is always the one resolved from the
        // request, replacing any ip in the posted body.
        baseService.comment(comment);
        return CommonResult.ok().message("评论成功");
    }

    /**
     * 删除评论
     * @param ids 主键,多个逗号分隔
     */
    @GetMapping("/deleteComment")
    @ApiOperation(value = "删除评论",httpMethod = "GET",notes = "删除评论")
    public CommonResult<String> deleteComment(@ApiParam(name = "ids", value = "评论id，多个逗号分隔", required = true)@RequestParam String ids) throws Exception{
        // Splits on commas without trimming. For example, "a,b," becomes [a, b] because trailing
        // empty parts are dropped, "a, b" keeps the leading space in " b", and an empty string
        // becomes a single empty id.
        baseService.deleteComment(Arrays.asList(ids.split(",")));
        return CommonResult.ok().message("删除成功");
    }


    /**
     * 分页查询评论
     */
    @PostMapping(value = "/queryComment",produces = {"application/json; charset=utf-8"})
    @ApiOperation("分页查询评论")
    public PageList<PortalNewsNoticeComment> queryComment(@ApiParam(name="queryFilter", value="分页查询信息") @RequestBody QueryFilter<PortalNewsNoticeComment> queryFilter){
        // Returns the manager's page directly, not wrapped in a CommonResult.
        return baseService.queryComment(queryFilter);
    }

    /**
     * 清空新闻公告下的所有评论
     */
    @GetMapping("/clear")
    @ApiOperation(value = "清空新闻公告下的所有评论", httpMethod = "GET", notes = "清空新闻公告下的所有评论")
    public CommonResult<String> clearComment(@ApiParam(name = "newsId", value = "新闻公告ID", required = true) @RequestParam String newsId) throws Exception {
        baseService.clearComment(newsId);
        return CommonResult.ok().message("清空成功");
    }
}
