/*
 * Copies selected news notices, with their classification tree nodes and attachment file rows,
 * from the current database into each chosen tenant's database, and logs one distribution record
 * per notice and tenant. Notices, nodes and files are read once up front. The loop then fetches
 * each tenant from the user-center service, switches to its datasource alias and batch-saves the
 * same objects there. Records build up only for tenants whose copy finished. The finally block
 * stores whatever has built up, even when a later tenant fails.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.conf.TenantConfig;
import com.branovik.base.datasource.DatabaseContext;
import com.branovik.base.exception.BaseException;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.column.model.PortalNewsDistriRecord;
import com.branovik.column.model.PortalNewsNotice;
import com.branovik.column.model.PortalNewsTree;
import com.branovik.column.persistence.dao.PortalNewsDistriRecordDao;
import com.branovik.column.persistence.manager.PortalNewsDistriRecordManager;
import com.branovik.column.persistence.manager.PortalNewsNoticeManager;
import com.branovik.column.persistence.manager.PortalNewsTreeManager;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IGroup;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告下发管理 接口实现
 * </pre>
 */
@Service
public class PortalNewsDistriRecordManagerImpl extends BaseManagerImpl<PortalNewsDistriRecordDao, PortalNewsDistriRecord> implements PortalNewsDistriRecordManager {

    @Resource
    TenantConfig tenantConfig;
    /**
     * Runs a callback against a named datasource; here it is used to write into each tenant's
     * database.
     */
    @Resource
    DatabaseContext databaseContext;
    /**
     * Remote user-center client that turns a tenant code into tenant data, including its
     * connectionAlias.
     */
    @Resource
    UCFeignService ucFeignService;
    @Resource
    PortalNewsTreeManager portalNewsTreeManager;
    @Resource
    PortalNewsNoticeManager portalNewsNoticeManager;
    @Resource
    SysAuthUserManager sysAuthUserManager;


    @Override
    public void distributeNewNotice(Map<String, String> map) {
        // Both keys hold comma-separated lists. An absent or empty value stops the call before
        // anything is read or written.
        String newIds = map.get("newIds");
        if (StringUtil.isEmpty(newIds)) {
            throw new RuntimeException("下发的新闻ID不能为空");
        }
        String tenantIds = map.get("tenantIds");
        if (StringUtil.isEmpty(tenantIds)) {
            throw new RuntimeException("下发的租户不能为空");
        }
        // Entries are split on commas without trimming, so "a, b" yields " b" with a leading
        // space.
        String[] tenantIdArr = tenantIds.split(",");
        List<String> newIdList = Arrays.asList(newIds.split(","));
        LambdaQueryWrapper<PortalNewsNotice> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(PortalNewsNotice::getId, newIdList);
        // Ids that match no notice drop out silently; everything below works only with the notices
        // found.
        List<PortalNewsNotice> list = portalNewsNoticeManager.list(lambdaQueryWrapper);
//获取文件的信息
        Set<String> fileIds = new HashSet<>();
        // Gathers attachment ids. contentFile counts only when contentType is "file", while file
        // is read for every notice. Both hold JSON arrays whose elements carry an "id", and the
        // set removes duplicates. Any parse error aborts as a BaseException before any tenant is
        // touched.
        for (int i = 0; i < list.size(); i++) {
            PortalNewsNotice portalNewsNotice = list.get(i);
            try {
                if (Objects.equals(portalNewsNotice.getContentType(), "file") && StringUtil.isNotEmpty(portalNewsNotice.getContentFile())) {
                    JsonNode node = JsonUtil.toJsonNode(portalNewsNotice.getContentFile());
                    node.forEach(item -> fileIds.add(item.get("id").asText()));
                }
                if (StringUtil.isNotEmpty(portalNewsNotice.getFile())) {
                    JsonNode node = JsonUtil.toJsonNode(portalNewsNotice.getFile());
                    node.forEach(item -> fileIds.add(item.get("id").asText()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new BaseException(e);
            }
        }
        List<DefaultFile> defaultFiles = new ArrayList<>();
        FileManager fileManager = AppUtil.getBean(FileManager.class);
        // Skipped when nothing is attached, leaving defaultFiles empty, so the per-tenant file
        // save is skipped too.
        if (!fileIds.isEmpty()) {
            defaultFiles = fileManager.listByIds(fileIds);
        }

        System.out.println(list);
//获取分类目录,子节点和多级
        List<PortalNewsTree> portalNewsTrees = new ArrayList<>();
        List<String> pathTreeIds = new ArrayList<>();
        List<String> newsTreeIds = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            list.forEach(item -> {
                String classifyPath = item.getClassifyPath();
                // Drops the last character and splits the rest on dots, so "10.20.30." yields
                // nodes 10, 20 and 30, and every ancestor is copied along with the leaf. Each
                // notice needs a non-empty classifyPath here.
                classifyPath = classifyPath.substring(0, classifyPath.length() - 1);
                List<String> paths = Arrays.asList(classifyPath.split("\\."));
                pathTreeIds.addAll(paths);
            });
            // Nodes shared by several notices are queried only once.
            newsTreeIds = pathTreeIds.stream().distinct().collect(Collectors.toList());
            LambdaQueryWrapper<PortalNewsTree> portalNewsTreeLambdaQueryWrapper = new LambdaQueryWrapper<>();
            portalNewsTreeLambdaQueryWrapper.in(PortalNewsTree::getId, newsTreeIds);
            portalNewsTrees = portalNewsTreeManager.list(portalNewsTreeLambdaQueryWrapper);
        }

//下发的记录
        List<PortalNewsTree> finalPortalNewsTrees = portalNewsTrees;
        List<PortalNewsDistriRecord> portalNewsDistriRecords = new ArrayList<>();
        // Creator and organisation are read once from the current context and stamped on every
        // record; groupId stays empty when there is no current group.
        String currentUserId = ContextUtil.getCurrentUserId();
        IGroup group = ContextUtil.getCurrentGroup();
        String groupId = "";
        if (BeanUtils.isNotEmpty(group)) {
            groupId = group.getGroupId();
        }

        // Effectively final copy so the record-building lambda can capture it; finalDefaultFiles
        // below exists for the same reason.
        String localGroupId = groupId;
        try {
            for (String tenantCode : tenantIdArr) {
                // A failed lookup throws here, outside the inner catch, and ends the loop.
                CommonResult<ObjectNode> result = ucFeignService.getTenantByCode(tenantCode);
                if (!result.getState()) {
                    throw new RuntimeException(String.format("获取租户新失败：%s", result.getMessage()));
                }
                ObjectNode tenant = result.getValue();
                String datasourceAlias = JsonUtil.getString(tenant, "connectionAlias");
                String tenantId = JsonUtil.getString(tenant, "id");
                try {
                    List<DefaultFile> finalDefaultFiles = defaultFiles;
                    // In the tenant's datasource, tree nodes are saved first, then files if any,
                    // then the notices. The same objects, ids included, are written for every
                    // tenant. The exception handler rethrows and the catch below wraps it again,
                    // so a failing tenant stops the loop.
                    databaseContext.switchDS(datasourceAlias,
                            () -> {
//创建分类节点
                                portalNewsTreeManager.saveOrUpdateBatch(finalPortalNewsTrees);
//保存附件
                                if (!finalDefaultFiles.isEmpty()) {
                                    fileManager.saveOrUpdateBatch(finalDefaultFiles);
                                }
//保存租户新闻
                                return portalNewsNoticeManager.saveOrUpdateBatch(list);
                            },
                            exception -> {//异常处理
                                throw new BaseException(exception.getMessage(), exception);
                            });
//下发的保存的记录
                    list.forEach(item -> {
                        // Reached only after the tenant's copy returned, so every record says
                        // success. There is one record per notice, e.g. three notices give three
                        // records for this tenant.
                        PortalNewsDistriRecord portalNewsDistriRecord = new PortalNewsDistriRecord();
                        portalNewsDistriRecord.setId(UniqueIdUtil.getSuid());
                        portalNewsDistriRecord.setNewsId(item.getId());
                        portalNewsDistriRecord.setTenantCode(tenant.get("code").asText());
                        portalNewsDistriRecord.setTenantName(tenant.get("name").asText());
                        portalNewsDistriRecord.setTenantType(tenant.get("typeId").asText());
                        portalNewsDistriRecord.setStatus("success");
                        portalNewsDistriRecord.setCreateBy(currentUserId);
                        portalNewsDistriRecord.setCreateTime(LocalDateTime.now());
                        portalNewsDistriRecord.setCreateOrgId(localGroupId);
                        portalNewsDistriRecords.add(portalNewsDistriRecord);
                    });

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } finally {
            // Runs on success and on failure. With tenants t1, t2, t3 and two notices, a failure
            // at t2 stores the two t1 records, then the exception propagates.
            if (portalNewsDistriRecords != null && !portalNewsDistriRecords.isEmpty()) {
                saveBatch(portalNewsDistriRecords);
            }
        }
    }
}
