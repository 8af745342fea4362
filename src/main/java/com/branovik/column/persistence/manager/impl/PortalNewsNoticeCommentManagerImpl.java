/*
 * Handles news-notice comments and their reply threads. comment fills in the current user's
 * identity and, for a reply, takes the thread's top comment id from the parent, so every reply in
 * a thread points at the same root. deleteComment removes comments together with all replies
 * beneath them, and clearComment removes every comment on one notice. getDetail and queryComment
 * add the parent's nickname to loaded comments. queryComment also flags each row as the reader's
 * own, as written by the notice's creator, or as having replies.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.column.model.PortalNewsNotice;
import com.branovik.column.model.PortalNewsNoticeComment;
import com.branovik.column.persistence.dao.PortalNewsNoticeCommentDao;
import com.branovik.column.persistence.manager.PortalNewsNoticeCommentManager;
import com.branovik.column.persistence.manager.PortalNewsNoticeManager;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：新闻公告评论 接口实现
 * </pre>
 */
@Service
public class PortalNewsNoticeCommentManagerImpl extends BaseManagerImpl<PortalNewsNoticeCommentDao, PortalNewsNoticeComment> implements PortalNewsNoticeCommentManager {
    @Resource
    PortalNewsNoticeManager portalNewsNoticeManager;

    @Override
    public PortalNewsNoticeComment getDetail(String id) {
        PortalNewsNoticeComment comment = getById(id);
        if (comment != null) {
            setParentNickName(comment);
        }
        return comment;
    }

    @Override
    public void comment(PortalNewsNoticeComment comment) {
        IUser user = ContextUtil.getCurrentUser();
        comment.setUserId(user.getUserId());
        comment.setUserAccount(user.getAccount());
        comment.setNickName(user.getFullname());
        if (StringUtil.isNotEmpty(comment.getParentId())) {
            PortalNewsNoticeComment parent = getById(comment.getParentId());
            if (parent == null) {
                throw new BaseException("回复的评论不存在：" + comment.getParentId());
            }
            // A parent without a topId is itself top-level and becomes the root; otherwise the
            // parent's root is inherited. Example: a reply R to top comment T gets topId T, and a
            // reply to R also gets T.
            comment.setTopId(StringUtil.isEmpty(parent.getTopId()) ? parent.getId() : parent.getTopId());
        }
        save(comment);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteComment(List<String> ids) {
        List<String> all = new ArrayList<>();
        List<String> level = ids;
        // This is a breadth-first walk. Each round adds the current level to all, then loads the
        // direct replies of that level, skipping ids already collected so a cycle of parent links
        // cannot loop forever. Example: deleting [A], where B replies to A and C to B, collects A,
        // then B, then C, and stops when C has no replies. An empty ids list skips the loop
        // entirely.
        while (!level.isEmpty()) {
            all.addAll(level);
            level = list(Wrappers.<PortalNewsNoticeComment>lambdaQuery().in(PortalNewsNoticeComment::getParentId, level))
                    .stream().map(PortalNewsNoticeComment::getId).filter(id -> !all.contains(id)).collect(Collectors.toList());
        }
        // All levels are removed in one call inside the transaction, so a failure here rolls back
        // the whole deletion.
        removeByIds(all);
    }

    @Override
    public PageList<PortalNewsNoticeComment> queryComment(QueryFilter<PortalNewsNoticeComment> queryFilter) {
        PageList<PortalNewsNoticeComment> page = query(queryFilter);
        String currentUserId = ContextUtil.getCurrentUserId();
        // Caches notice lookups for the page, keyed by notice id as a string. Optional lets a
        // missing notice be cached too; computeIfAbsent does not store a null result, so without
        // it the lookup would repeat for every comment.
        Map<String, Optional<PortalNewsNotice>> notices = new HashMap<>();
        for (PortalNewsNoticeComment comment : page.getRows()) {
            PortalNewsNotice notice = notices.computeIfAbsent(String.valueOf(comment.getPortalNewsNoticeId()),
                    id -> Optional.ofNullable(portalNewsNoticeManager.getById(id))).orElse(null);
            // Objects.equals compares without throwing on null. author is false whenever the
            // notice cannot be found.
            comment.setOwn(Objects.equals(comment.getUserId(), currentUserId));
            comment.setAuthor(notice != null && Objects.equals(comment.getUserId(), notice.getCreateBy()));
            // hasChildren costs one count query per row, and setParentNickName adds another for
            // each reply, so a page of n comments takes up to 2n extra queries besides the notice
            // lookups.
            comment.setHasChildren(count(Wrappers.<PortalNewsNoticeComment>lambdaQuery().eq(PortalNewsNoticeComment::getParentId, comment.getId())) > 0);
            setParentNickName(comment);
        }
        return page;
    }

    @Override
    public void clearComment(String newsId) {
        remove(Wrappers.<PortalNewsNoticeComment>lambdaQuery().eq(PortalNewsNoticeComment::getPortalNewsNoticeId, newsId));
    }

    /**
     * parentNickName stays unset for top-level comments and for replies whose parent no longer
     * exists.
     */
    private void setParentNickName(PortalNewsNoticeComment comment) {
        if (StringUtil.isNotEmpty(comment.getParentId())) {
            PortalNewsNoticeComment parent = getById(comment.getParentId());
            if (parent != null) {
                comment.setParentNickName(parent.getNickName());
            }
        }
    }
}
