/*
 * Manages news and notice records. Saving rejects a duplicate code and creates a default
 * authorization for the new record. Reads filter by classification subtree, end time and the
 * current user's authorizations. Export writes a JSON file plus downloaded pictures into a zip,
 * and import reads that JSON back from an unzipped folder, overwriting records matched by id or
 * title. The class also records reads and likes, keeping the stored like counter in step with like
 * rows inside one transaction, and sends the notice title to every authorized receiver.
 */
package com.branovik.column.persistence.manager.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.branovik.base.conf.SaaSConfig;
import com.branovik.base.exception.BaseException;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.AuthenticationUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.FileUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.base.util.ZipUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.column.model.NewsNoticeLike;
import com.branovik.column.model.PortalNewsNotice;
import com.branovik.column.model.PortalNewsNoticeRead;
import com.branovik.column.model.PortalNewsTag;
import com.branovik.column.model.PortalNewsTree;
import com.branovik.column.persistence.dao.PortalNewsNoticeDao;
import com.branovik.column.persistence.dao.PortalNewsTreeDao;
import com.branovik.column.persistence.manager.NewsNoticeLikeManager;
import com.branovik.column.persistence.manager.PortalNewsNoticeManager;
import com.branovik.column.persistence.manager.PortalNewsNoticeReadManager;
import com.branovik.column.persistence.manager.PortalNewsTagManager;
import com.branovik.column.persistence.manager.PortalNewsTreeManager;
import com.branovik.file.model.FileInfo;
import com.branovik.file.service.FileService;
import com.branovik.message.server.MessageServiceStub;
import com.branovik.sys.persistence.manager.SysAuthUserManager;
import com.branovik.sys.persistence.model.SysAuthUser;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service built on BaseManagerImpl, so count, update, query, get and baseMapper work on the
 * PortalNewsNotice table; the injected managers cover read records, like rows, tags,
 * classification trees, authorizations, files and messaging.
 */
@Service
public class PortalNewsNoticeManagerImpl extends BaseManagerImpl<PortalNewsNoticeDao, PortalNewsNotice> implements PortalNewsNoticeManager {
    @Resource
    PortalNewsNoticeDao portalNewsNoticeDao;
    @Resource
    PortalNewsNoticeReadManager portalNewsNoticeReadManager;
    @Resource
    PortalNewsTreeManager portalNewsTreeManager;
    @Resource
    PortalNewsTreeDao portalNewsTreeDao;
    @Resource
    SysAuthUserManager sysAuthUserManager;
    @Resource
    FileService fileService;
    @Resource
    UCFeignService ucFeignService;
    @Resource
    PortalNewsTagManager portalNewsTagManager;
    @Resource
    NewsNoticeLikeManager newsNoticeLikeManager;
    @Resource
    MessageServiceStub messageService;

    /**
     * The code check only runs for a non-empty code, so any number of records may share an empty
     * code; a clash on a real code throws before anything is inserted.
     */
    @Override
    public boolean save(PortalNewsNotice entity) {
        if (StringUtil.isNotEmpty(entity.getCode())) {
            int count = count(Wrappers.<PortalNewsNotice>lambdaQuery().eq(PortalNewsNotice::getCode, entity.getCode()));
            if (count > 0) {
                throw new BaseException(String.format("编码[%s]已经存在！", entity.getCode()));
            }
        }
        // The default authorization is created after the insert because it is keyed by the saved
        // entity's id.
        boolean save = super.save(entity);
        sysAuthUserManager.createDefaultByObjType(entity.getId(), SysAuthUser.BPMDEFUSER_OBJ_TYPE.NEWS_NOTICE);
        return save;
    }

    /**
     * With classifyId "all" every notice is a candidate; otherwise only notices whose CLASSIFY_ID_
     * belongs to a tree whose PATH_ contains classifyId followed by a dot, e.g. "100" matches a
     * tree with path "100.7.".
     */
    @Override
    public List<PortalNewsNotice> getNews(String classifyId) {
        QueryWrapper<PortalNewsNotice> queryWrapper = new QueryWrapper<>();
        LocalDateTime now = LocalDateTime.now();
        if (!classifyId.equals("all")) {
            List<String> treeIds = new ArrayList<>();
            QueryWrapper<PortalNewsTree> treeWrapper = new QueryWrapper<>();
            treeWrapper.like(true, "PATH_", classifyId + ".");
            List<PortalNewsTree> treeList = portalNewsTreeDao.selectList(treeWrapper);
            for (PortalNewsTree portalNewsTree : treeList) {
                treeIds.add(portalNewsTree.getId());
            }
            // If no tree matches, no classification condition is added, so the query falls back to
            // all notices rather than none.
            if (!treeIds.isEmpty()) {
                queryWrapper.in("CLASSIFY_ID_", treeIds);
            }
        }
        queryWrapper.orderByDesc("PUBLISH_TIME_");
        List<PortalNewsNotice> selectList = baseMapper.selectList(queryWrapper);
        IUser currentUser = ContextUtil.getCurrentUser();
        Map<String, Boolean> authMap = null;
        // Admins, anonymous calls and empty result lists leave authMap null, which disables the
        // authorization filter; for anyone else an empty authorization list yields an empty map
        // and filters out every notice.
        if (BeanUtils.isNotEmpty(selectList) && BeanUtils.isNotEmpty(currentUser) && !currentUser.isAdmin()) {
            List<String> list = new ArrayList<>();
            for (PortalNewsNotice notice : selectList) {
                list.add(notice.getId());
            }
            List<String> authList = sysAuthUserManager.getAuthorizeIdsByUserAndList(SysAuthUser.BPMDEFUSER_OBJ_TYPE.NEWS_NOTICE, list);
            authMap = new HashMap<>();
            if (BeanUtils.isNotEmpty(authList)) {
                for (String id : authList) {
                    authMap.put(id, true);
                }
            }
        }
        List<PortalNewsNotice> respNotice = new ArrayList<>();
        for (PortalNewsNotice notice : selectList) {
            // A notice with no end time never expires, while one whose end time has passed is
            // dropped; the descending publish-time order from the query is kept.
            if (notice.getEndTime() != null && notice.getEndTime().isBefore(now)) {
                continue;
            }
            if (authMap != null && !authMap.containsKey(notice.getId())) {
                continue;
            }
            respNotice.add(notice);
        }
        return respNotice;
    }

    @Override
    public void deleteByClassifyId(String classifyId) {
        portalNewsNoticeDao.deleteByClassifyId(classifyId);
    }

    @Override
    public void deleteNewsByParentId(String parentId) {
        portalNewsNoticeDao.deleteNewsByParentId(parentId);
    }

    @Override
    public String export(List<String> ids) throws Exception {
        // The name has minute precision, so two exports started in the same minute use the same
        // working folder and zip path.
        String fileName = "newsNotice_" + DateFormatUtil.format(LocalDateTime.now(), "yyyy_MMdd_HHmm");
        if (BeanUtils.isEmpty(ids)) {
            throw new BaseException("传入的id集合为空");
        }
        List<PortalNewsNotice> portalNewsNotices = baseMapper.selectBatchIds(ids);
        if (BeanUtils.isEmpty(portalNewsNotices)) {
            throw new BaseException("根据id集合查找，未查到任何记录");
        }
        // 拼接zip压缩包路径
        String zipPath = (FileUtil.getIoTmpdir() + "/attachFiles/tempZip/" + fileName).replace("/", File.separator);
        // 拼接压缩路径
        String folderPath = (FileUtil.getIoTmpdir() + "/attachFiles/tempZip/" + fileName + "/").replace("/", File.separator);
        File folder = new File(folderPath);
        try {
            // 如果目录不存在，先创建
            if (!folder.exists()) {
                folder.mkdirs();
            }
            for (PortalNewsNotice item : portalNewsNotices) {
                // 导出文件本地
                if ("1".equals(String.valueOf(item.getType()))) {
                    if (StringUtil.isNotEmpty(item.getRotatingDisplayPictures())
                            && !item.getRotatingDisplayPictures().startsWith("http")) {
                        FileInfo fileInfo = fileService.get(item.getRotatingDisplayPictures());
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        fileService.downloadFile(item.getRotatingDisplayPictures(), byteArrayOutputStream);
                        FileUtils.copyInputStreamToFile(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()),
                                new File(folderPath + fileInfo.getId() + "." + fileInfo.getExtensionName()));
                        // Attaching the FileInfo puts the picture's id and extension into the
                        // JSON, which is how import finds the copied file.
                        item.setFileInfo(fileInfo);
                    }
                }
            }
            // The JSON is written after the loop so it includes the FileInfo attached to each
            // notice.
            FileUtils.write(new File(folderPath + "newsNotice.json"), JsonUtil.toJsonString(portalNewsNotices));
            ZipUtil.zip(zipPath);
        } finally {
            // The working folder is removed even when a download or zip step fails; the zip has
            // already been built from it on success.
            FileUtil.deleteDir(folder);
        }
        return zipPath;
    }

    /**
     * Nothing is imported when any incoming title already exists in the target classification; the
     * caller then gets a false result with the overwrite question, and importFile itself is what
     * overwrites matches.
     */
    @Override
    public CommonResult<String> importCheck(String uzPath, String classifyId) throws Exception {
        // 读取导出的数据文件
        String fileStr = FileUtil.readFile(uzPath + File.separator + "newsNotice.json");
        List list = JsonUtil.toBean(fileStr, List.class);
        PortalNewsTree portalNewsTree = portalNewsTreeManager.get(classifyId);
        if (BeanUtils.isEmpty(portalNewsTree)) {
            throw new BaseException("请先选择要导入的分类");
        }
        // 同步标题集合,用于存在判断
        List<String> titles = Lists.newArrayList();
        // Each element is converted back to JSON and then to PortalNewsNotice, because the list
        // was parsed without an element type.
        for (Object o : list) {
            PortalNewsNotice portalNewsNotice = JsonUtil.toBean(JsonUtil.toJson(o), PortalNewsNotice.class);
            titles.add(portalNewsNotice.getTitle());
        }
        LambdaQueryWrapper<PortalNewsNotice> query = Wrappers.<PortalNewsNotice>lambdaQuery()
                .eq(PortalNewsNotice::getClassifyId, classifyId)
                .in(PortalNewsNotice::getTitle, titles);
        List<PortalNewsNotice> portalNewsNoticeList = getBaseMapper().selectList(query);
        if (BeanUtils.isNotEmpty(portalNewsNoticeList)) {
            return new CommonResult(false, "导入失败，导入的数据中有数据已经存在，是否进行覆盖？");
        }else{
            importFile(uzPath,classifyId);
        }
        return new CommonResult(true, "导入成功");
    }

    @Override
    public void importFile(String uzPath, String classifyId) {
        try {
            // 读取导出的数据文件
            String fileStr = FileUtil.readFile(uzPath + File.separator + "newsNotice.json");
            SaaSConfig saaSConfig = AppUtil.getBean(SaaSConfig.class);
            boolean enable = saaSConfig.isEnable();
            List list = JsonUtil.toBean(fileStr, List.class);
            PortalNewsTree portalNewsTree = portalNewsTreeManager.get(classifyId);
            if (BeanUtils.isEmpty(portalNewsTree)) {
                throw new BaseException("请先选择要导入的分类");
            }
            String treeType;
            // The classification type comes from the tree path prefix: a path starting with "100"
            // requires records of type 1 and one starting with "200" requires type 2; any other
            // path stops the import.
            if (portalNewsTree.getPath().startsWith("100")) {
                treeType = "1";
            } else if (portalNewsTree.getPath().startsWith("200")) {
                treeType = "2";
            } else {
                throw new BaseException("所属分类未知");
            }
            // 获取当前分类下以标题为key的map
            Map<String, PortalNewsNotice> portalNewsNoticeByTitleMap = getPortalNewsNoticeByTitleMap(classifyId,list);
            for (Object o : list) {
                PortalNewsNotice portalNewsNotice = JsonUtil.toBean(JsonUtil.toJson(o), PortalNewsNotice.class);
                // A single record of the wrong type aborts the loop with an exception, so records
                // after it are not processed.
                if (!treeType.equals(portalNewsNotice.getType().toString())){
                    throw new BaseException("所属类型不匹配，无法导入");
                }
                FileInfo fileInfo = portalNewsNotice.getFileInfo();
                // A picture is restored only if its file exists inside the unzipped folder. It is
                // then uploaded under a fresh id, so it cannot collide with the exported file's
                // id. If the file is missing, the notice keeps its original picture value.
                if (BeanUtils.isNotEmpty(fileInfo) && !StringUtil.isEmpty(fileInfo.getId())) {
                    String suid = UniqueIdUtil.getSuid();
                    File file = new File(uzPath + File.separator + fileInfo.getId() + "." + fileInfo.getExtensionName());
                    if (file.exists() && file.isFile() && isInsideFolder(uzPath, file)) {
                        fileInfo.setId(suid);
                        portalNewsNotice.setRotatingDisplayPictures(suid);
                        // 上传附件
                        fileService.uploadFile(fileInfo, new FileInputStream(file));
                    }
                }
                // 修改所属分类信息
                portalNewsNotice.setClassifyPath(portalNewsTree.getPath());
                portalNewsNotice.setClassifyId(classifyId);
                portalNewsNotice.setClassifyName(portalNewsTree.getName());
                // 根据id查询是否存在
                QueryFilter<PortalNewsNotice> filter = QueryFilter.build();
                filter.addFilter("CLASSIFY_ID_", portalNewsTree.getId(), QueryOP.EQUAL, FieldRelation.AND);
                filter.addFilter("ID_", portalNewsNotice.getId(), QueryOP.EQUAL, FieldRelation.AND);
                PageList<PortalNewsNotice> old = query(filter);
                if (!BeanUtils.isEmpty(old.getRows()) && !old.getRows().isEmpty()) {
                    updateById(portalNewsNotice);
                }else{
                    // 筛选出与当前标题一致的
                    if(portalNewsNoticeByTitleMap.containsKey(portalNewsNotice.getTitle())){
                        PortalNewsNotice oldNotice = portalNewsNoticeByTitleMap.get(portalNewsNotice.getTitle());
                        portalNewsNotice.setId(oldNotice.getId());
                        portalNewsNotice.setCreateTime(oldNotice.getCreateTime());
                        updateById(portalNewsNotice);
                    }else{
                        portalNewsNotice.setId(UniqueIdUtil.getSuid());
                        if(enable){
                            // When the SaaS setting is enabled, the exported tenant id is cleared
                            // before creation rather than reused.
                            portalNewsNotice.setTenantId(null);
                        }
                        create(portalNewsNotice);
                    }

                }
            }
        } catch (Exception e) {
            // Every failure, including the BaseExceptions thrown above, is rethrown as a
            // BaseException carrying only the original message.
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Canonical paths resolve ".." segments and links before the prefix test. The trailing
     * separator stops a sibling from passing, e.g. base "/tmp/a" would otherwise accept
     * "/tmp/ab/x.png".
     */
    private boolean isInsideFolder(String folderPath, File file) throws IOException {
        String base = new File(folderPath).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * The map is keyed by title; when several existing notices in the classification share a
     * title, the merge function keeps the later one from the query result.
     */
    private Map<String, PortalNewsNotice> getPortalNewsNoticeByTitleMap(String classifyId,List<Object> list) throws Exception {
        List<String> titles = Lists.newArrayList();
        for (Object o : list) {
            PortalNewsNotice portalNewsNotice = JsonUtil.toBean(JsonUtil.toJson(o), PortalNewsNotice.class);
            titles.add(portalNewsNotice.getTitle());
        }
        LambdaQueryWrapper<PortalNewsNotice> query = Wrappers.<PortalNewsNotice>lambdaQuery()
                .eq(PortalNewsNotice::getClassifyId, classifyId)
                .in(PortalNewsNotice::getTitle, titles);
        List<PortalNewsNotice> portalNewsNotices = getBaseMapper().selectList(query);
        if (BeanUtils.isNotEmpty(portalNewsNotices)) {
            return portalNewsNotices.stream().collect(Collectors.toMap(PortalNewsNotice::getTitle, m -> m , (key1 , key2) -> key2));
        }
        return Maps.newHashMap();
    }

    @Override
    public PageList<PortalNewsNotice> listNewsCurrentUserAuth(QueryFilter<PortalNewsNotice> queryFilter) {
        IUser currentUser = ContextUtil.getCurrentUser();
        // The two end-time conditions are joined with OR, so a record passes if its end time is
        // later than now or empty.
        queryFilter.withQuery(new QueryField("t1.END_TIME_", LocalDateTime.now(), QueryOP.GREAT, FieldRelation.OR, "endTime"));
        queryFilter.withQuery(new QueryField("t1.END_TIME_", null, QueryOP.IS_NULL, FieldRelation.OR, "endTime"));
        // Non-admin users are limited to the notice ids they are authorized for; admins see every
        // unexpired notice.
        if (!currentUser.isAdmin()) {
            List<String> authorizeIdsByUserMap = sysAuthUserManager.getAuthorizeIdsByUserMap(SysAuthUser.BPMDEFUSER_OBJ_TYPE.NEWS_NOTICE);
            queryFilter.getQuerys().add(new QueryField("t1.ID_", authorizeIdsByUserMap, QueryOP.IN));
        }
        QueryWrapper<PortalNewsNotice> convert2Wrapper = convert2Wrapper(queryFilter, currentModelClass());
        // The current user's id goes to the mapper query separately from the built wrapper.
        IPage<PortalNewsNotice> portalNewsNoticeIPage = baseMapper.listNewsCurrentUserAuth(convert2IPage(queryFilter.getPageBean()), convert2Wrapper, currentUser.getUserId());
        mapTagName(portalNewsNoticeIPage.getRecords());
        return new PageList<>(portalNewsNoticeIPage);
    }

    /**
     * Tag aliases are stored comma-separated on each notice; each alias found among all tags adds
     * its name and style, in matching order, and unknown aliases are skipped. A duplicate alias
     * among the tags makes Collectors.toMap throw IllegalStateException.
     */
    private void mapTagName(List<PortalNewsNotice> notices) {
        Map<String, PortalNewsTag> map = portalNewsTagManager.getAll()
                .stream()
                .collect(Collectors.toMap(PortalNewsTag::getAlias, item -> item));
        for (PortalNewsNotice notice : notices) {
            if (BeanUtils.isEmpty(notice.getTag())) {
                continue;
            }
            String[] tags = notice.getTag().split(",");
            for (String tag : tags) {
                if (map.containsKey(tag)) {
                    notice.getTagNames().add(map.get(tag).getName());
                    notice.getTagStyles().add(map.get(tag).getStyle());
                }
            }
        }
    }

    @Override
    public void handlePortalNewsNoticeRead(String id) {
        String currentUserId = ContextUtil.getCurrentUserId();
        PortalNewsNoticeRead portalNewsNoticeRead = portalNewsNoticeReadManager.getCurUserReadByNewsId(id, currentUserId);
        // A read record is inserted only when the user has none for this notice; a save failure is
        // logged and swallowed, so marking as read never fails the calling request.
        if (BeanUtils.isEmpty(portalNewsNoticeRead)) {
            portalNewsNoticeRead = new PortalNewsNoticeRead();
            portalNewsNoticeRead.setId(UniqueIdUtil.getSuid());
            portalNewsNoticeRead.setPortalNewsNoticeId(id);
            portalNewsNoticeRead.setUserId(currentUserId);
            try{
                portalNewsNoticeReadManager.save(portalNewsNoticeRead);
            }catch(Exception e){
                log.error(e.getMessage());
            }
        }
    }

    @Override
    public PortalNewsNotice getNewsById(String id, Boolean isRead) {
        // The in-memory view count is raised by one so the returned object matches the database
        // increment done at the end of the method.
        PortalNewsNotice portalNewsNotice = get(id);
        portalNewsNotice.setViewCount(portalNewsNotice.getViewCount() + 1L);
        if (StringUtil.isNotEmpty(portalNewsNotice.getCreateBy())) {
            // Creator and updater names come from the user service's "fullname" field; if a user
            // is not found or has no such field, the name stays unset.
            JsonNode createUser = ucFeignService.getUserById(portalNewsNotice.getCreateBy()).getValue();
            if (BeanUtils.isNotEmpty(createUser) && createUser.has("fullname")) {
                portalNewsNotice.setCreateByName(createUser.get("fullname").asText());
            }
        }
        if (StringUtil.isNotEmpty(portalNewsNotice.getUpdateBy())) {
            JsonNode updateUser = ucFeignService.getUserById(portalNewsNotice.getUpdateBy()).getValue();
            if (BeanUtils.isNotEmpty(updateUser) && updateUser.has("fullname")) {
                portalNewsNotice.setUpdateByName(updateUser.get("fullname").asText());
            }
        }

        if(isRead != null && isRead){
            handlePortalNewsNoticeRead(id);
        }

        // The like flag is true when at least one like row exists for this notice and the current
        // user.
        LambdaQueryWrapper<NewsNoticeLike> likeWrapper = Wrappers.<NewsNoticeLike>lambdaQuery()
                .eq(NewsNoticeLike::getNewsNoticeId, id)
                .eq(NewsNoticeLike::getUserId, AuthenticationUtil.getCurrentUserId());
        int likeCount = newsNoticeLikeManager.count(likeWrapper);
        portalNewsNotice.setLike(likeCount > 0);

        // The stored view count is increased by its own mapper statement, separate from the
        // in-memory value set earlier.
        baseMapper.incrementViewCount(id);
        return portalNewsNotice;
    }

    @Override
    public void setReadByIds(List<String> ids) {
        String currentUserId = ContextUtil.getCurrentUserId();
        // An empty id list or a missing current user makes this a silent no-op.
        if (CollUtil.isEmpty(ids) || StringUtil.isEmpty(currentUserId)) {
            return;
        }
        List<PortalNewsNoticeRead> newsNoticeReadList = new ArrayList<>();
        // Existence is checked against stored rows only, so an id repeated in the input gets a new
        // read record for each occurrence.
        for (String id : ids) {
            PortalNewsNoticeRead portalNewsNoticeRead = portalNewsNoticeReadManager.getCurUserReadByNewsId(id, currentUserId);
            if (BeanUtils.isEmpty(portalNewsNoticeRead)) {
                portalNewsNoticeRead = new PortalNewsNoticeRead();
                portalNewsNoticeRead.setId(UniqueIdUtil.getSuid());
                portalNewsNoticeRead.setPortalNewsNoticeId(id);
                portalNewsNoticeRead.setUserId(currentUserId);
                newsNoticeReadList.add(portalNewsNoticeRead);
            }
        }
        if (CollUtil.isNotEmpty(newsNoticeReadList)) {
            portalNewsNoticeReadManager.saveBatch(newsNoticeReadList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void like(String id) {
        // Liking twice is a no-op: an existing like row returns before the counter is touched.
        String userId = AuthenticationUtil.getCurrentUserId();
        NewsNoticeLike noticeLike = newsNoticeLikeManager.getOne(Wrappers.<NewsNoticeLike>lambdaQuery()
                .eq(NewsNoticeLike::getNewsNoticeId, id)
                .eq(NewsNoticeLike::getUserId, userId), false);
        if (BeanUtils.isNotEmpty(noticeLike)) {
            return;
        }
        // The counter is raised in SQL first; if no row has this id the update reports false and
        // the exception rolls back the transaction before any like row is saved.
        boolean update = update(Wrappers.<PortalNewsNotice>lambdaUpdate().setSql("like_count_ = like_count_+1").eq(PortalNewsNotice::getId, id));
        if (!update) {
            throw new BaseException("点赞失败，id：" + id + "不存在");
        }
        noticeLike = new NewsNoticeLike();
        noticeLike.setId(UniqueIdUtil.getSuid());
        noticeLike.setNewsNoticeId(id);
        noticeLike.setUserId(userId);
        noticeLike.setLikeTime(LocalDateTime.now());
        newsNoticeLikeManager.save(noticeLike);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void unlike(String id) {
        // The counter is only lowered when a like row was actually removed, and the "greater than
        // 0" condition keeps like_count_ from going negative.
        boolean removed = newsNoticeLikeManager.remove(Wrappers.<NewsNoticeLike>lambdaQuery()
                .eq(NewsNoticeLike::getNewsNoticeId, id)
                .eq(NewsNoticeLike::getUserId, AuthenticationUtil.getCurrentUserId()));
        if (removed) {
            update(Wrappers.<PortalNewsNotice>lambdaUpdate()
                    .setSql("like_count_ = like_count_-1")
                    .eq(PortalNewsNotice::getId, id)
                    .gt(PortalNewsNotice::getLikeCount, 0));
        }
    }

    @Override
    public void handleNewsMessage(String id) {
        PortalNewsNotice portalNewsNotice = get(id);
        if (portalNewsNotice == null) {
            throw new BaseException("新闻公告不存在：" + id);
        }
        // Receivers are taken from every authorization row of this notice.
        List<SysAuthUser> auths = sysAuthUserManager.list(Wrappers.<SysAuthUser>lambdaQuery()
                .eq(SysAuthUser::getObjId, id)
                .eq(SysAuthUser::getObjType, SysAuthUser.BPMDEFUSER_OBJ_TYPE.NEWS_NOTICE));
        for (SysAuthUser auth : auths) {
            // For an everyone-type authorization the right type itself is sent as the receiver;
            // for any other type the owner id is used, and the notice title is the message
            // content.
            String receiver = SysAuthUser.RIGHT_TYPE_EVERYONE.equals(auth.getRightType()) ? auth.getRightType() : auth.getOwnerId();
            messageService.send(receiver, portalNewsNotice.getTitle());
        }
    }
}
