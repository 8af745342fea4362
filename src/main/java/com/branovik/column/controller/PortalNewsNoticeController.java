/*
 * Serves REST endpoints for news and notices under /portalNewsNotice/v1/, mostly passing requests
 * to the base service inherited from BaseController. The paged query adds creator full names from
 * the user-centre Feign service to each row. Export streams a zip built by the service and then
 * deletes it. Import unpacks an uploaded zip into a temporary folder, checks that the folder stays
 * inside the unzip root, and then either validates or imports the content depending on the
 * "operate" parameter.
 */
package com.branovik.column.controller;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.HttpUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.ZipUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.column.model.PortalNewsNotice;
import com.branovik.column.persistence.manager.PortalNewsNoticeManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@Api(tags = "新闻公告管理")
@ApiGroup(group = {"group_portal"})
@RequestMapping("/portalNewsNotice/v1/")
public class PortalNewsNoticeController extends BaseController<PortalNewsNoticeManager, PortalNewsNotice> {


    // Only the paged query uses this, to turn creator ids into display names.
    @Resource
    UCFeignService ucFeignService;

    // Only listNewsCurrentUserAuth calls this manager directly; every other endpoint goes through
    // baseService.
    @Resource
    PortalNewsNoticeManager portalNewsNoticeManager;

    @GetMapping(value = "/getNews")
    @ApiOperation(value = "根据分类id查询实体")
    public List<PortalNewsNotice> getNews(@ApiParam(name = "classifyId", value = "分类id") @RequestParam String classifyId) {
        return baseService.getNews(classifyId);
    }

    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @Override
    @ApiOperation(value = "分页查询结果")
    public PageList<PortalNewsNotice> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<PortalNewsNotice> queryFilter) {
        // The page is fetched first; creator names are then written onto the same row objects
        // before they are returned.
        PageList<PortalNewsNotice> list = baseService.query(queryFilter);
        //创建人名称处理
        Set<String> setCreateBy = new HashSet<>();
        // A set keeps each creator id once, so rows that share a creator add only one id to the
        // remote lookup.
        list.getRows().forEach(portalNewsNotice -> {
            setCreateBy.add(portalNewsNotice.getCreateBy());
        });
        Map<String, String> mapCreateBy = new HashMap<>();
        if (BeanUtils.isNotEmpty(setCreateBy) && setCreateBy.size() > 0) {
            // All ids go in one remote call as a comma-joined string, e.g. {"u1","u2"} becomes
            // "u1,u2"; the order follows set iteration.
            ArrayNode data = ucFeignService.getUserByIdsOrAccounts(StringUtil.join(setCreateBy, ","));
            if (BeanUtils.isNotEmpty(data) && data.size() > 0) {
                data.forEach(userInfo -> {
                    // Each returned user node maps its id to its full name; if an id appears
                    // twice, the later entry wins.
                    mapCreateBy.put(userInfo.get("id").asText(), userInfo.get("fullname").asText());
                });
            }
        }
        if (mapCreateBy.size() > 0) {
            list.getRows().forEach(portalNewsNotice -> {
                // Rows whose creator was not returned keep createByName unchanged.
                if (mapCreateBy.containsKey(portalNewsNotice.getCreateBy())) {
                    portalNewsNotice.setCreateByName(mapCreateBy.get(portalNewsNotice.getCreateBy()));
                }
            });
        }
        return list;
    }

    @GetMapping(value = "/getNewsById")
    @ApiOperation(value = "根据新闻id查询实体")
    public PortalNewsNotice getNewsById(@ApiParam(name = "id", value = "新闻数据id") @RequestParam String id,
                                        @RequestParam(required = false) Boolean isRead) {
        // isRead is optional and is passed through as null when the request omits it.
        return baseService.getNewsById(id, isRead);
    }


    /**
     * 根据id集合导出新闻公告
     *
     * @param response
     * @param request
     * @param ids
     */
    @PostMapping(value = "exportNews")
    @ApiOperation(value = "根据id集合导出新闻公告", httpMethod = "POST",
            notes = "根据id集合导出新闻公告")
    public void exportNews(HttpServletResponse response, HttpServletRequest request, @RequestBody List<String> ids) throws Exception {
        // The download name carries a timestamp down to the minute, so two exports in the same
        // minute get the same name.
        String fileName = "newsNotice_" + DateFormatUtil.format(LocalDateTime.now(), "yyyy_MMdd_HHmm");
        // The service returns a path with no extension, and ".zip" is appended both for the
        // download and for the deletion.
        String zipPath = baseService.export(ids);
        try {
            HttpUtil.downLoadFile(response, zipPath + ".zip", fileName + ".zip");
        } finally {
            // Runs even when the download throws, so the temporary zip is always removed.
            FileUtil.deleteFile(zipPath + ".zip");
        }
    }

    /**
     * 导入新闻公告
     *
     * @param request
     * @param response
     * @param classifyId
     */
    @PostMapping(value = "importNews")
    @ApiOperation(value = "导入新闻公告", httpMethod = "POST",
            notes = "导入新闻公告")
    public CommonResult importNews(MultipartHttpServletRequest request, HttpServletResponse response, @RequestParam String classifyId) throws Exception {
        MultipartFile file = request.getFile("file");
        String operate = request.getParameter("operate");
        // Stays empty if a step fails before unzipping, so the finally block then has no folder to
        // remove.
        String uzPath = "";
        try {
            //生成解压文件夹的路径和地址
            String rootRealPath = (FileUtil.getIoTmpdir() + "/attachFiles/unZip/").replace("/", File.separator);
            //创建文件夹
            FileUtil.createFolder(rootRealPath, true);
            //获取文件名称
            String name = file.getOriginalFilename();
            //获取文件路径
            String fileDir = StringUtil.substringBeforeLast(name, ".");
            // The folder name comes from the upload's file name, so it is resolved against the
            // unzip root and rejected if it leaves it. For "../x.zip", fileDir is "../x", which
            // resolves outside the root, so the IllegalArgumentException is thrown.
            if (fileDir != null) {
                File baseDir = new File(rootRealPath).getCanonicalFile();
                File targetDir = new File(baseDir, fileDir).getCanonicalFile();
                if (!targetDir.toPath().startsWith(baseDir.toPath())) {
                    throw new IllegalArgumentException("文件名称不合法：" + name);
                }
            }
            //解压
            ZipUtil.unZipFile(file, rootRealPath);
            //解压后的文件路径
            uzPath = rootRealPath + File.separator + fileDir;
            // Only the exact value "check" runs validation; any other value, including a missing
            // one, performs the real import.
            if (StringUtils.equals(operate, "check")) {
                //导入验证
                return baseService.importCheck(uzPath, classifyId);
            } else {
                //导入
                baseService.importFile(uzPath, classifyId);
                return new CommonResult(true, "导入成功");
            }
        } catch (Exception e) {
            // Every exception, including a rejected file name, comes back as a failed CommonResult
            // with its message rather than propagating.
            return new CommonResult(false, "导入失败：" + e.getMessage());
        } finally {
            // Clean-up runs whether the import succeeds, fails validation or throws.
            if (StringUtil.isNotEmpty(uzPath)) {
                File uzFolder = new File(uzPath);
                if (uzFolder.exists()) {
                    FileUtil.deleteDir(uzFolder);
                }
            }
        }
    }

    /**
     * 分页查询当前用户有权限的新闻公告/轮播图
     *
     * @param queryFilter
     * @return
     */
    @PostMapping(value = "/listNewsCurrentUserAuth", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询当前用户有权限的新闻公告/轮播图")
    public PageList<PortalNewsNotice> listNewsCurrentUserAuth(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<PortalNewsNotice> queryFilter) {
        // Which rows count as authorised for the current user is decided entirely inside the
        // manager.
        return portalNewsNoticeManager.listNewsCurrentUserAuth(queryFilter);
    }

    /**
     * 处理新闻公告消息发送
     *
     * @param id
     */
    @GetMapping("handleNewsMessage")
    @ApiOperation(value = "处理新闻公告消息发送", httpMethod = "GET",
            notes = "处理新闻公告消息发送")
    public void handleNewsMessage(@ApiParam(name = "id", value = "新闻公告id") @RequestParam String id) throws Exception {
        // Sending is delegated entirely; this endpoint returns no body and passes any service
        // exception on to the caller.
        baseService.handleNewsMessage(id);
    }
}
