/*
 * Adds hand-written SQL for portal_news_notice to the MyBatis-Plus base mapper: deletes by
 * classification or by all descendant classifications, a paged query whose conditions come from a
 * wrapper, and a view-count increment done in the database.
 */
package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.branovik.column.model.PortalNewsNotice;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * <pre>
 * 描述：新闻公告 Dao接口
 * </pre>
 */
public interface PortalNewsNoticeDao extends BaseMapper<PortalNewsNotice> {

    /**
     * Removes only notices filed directly under this classification; deleteNewsByParentId covers
     * the descendants.
     */
    @Delete("DELETE FROM portal_news_notice WHERE CLASSIFY_ID_ = #{classifyId}")
    void deleteByClassifyId(@Param("classifyId") String classifyId);

    /**
     * 删除该分类下级分类(路径中含有该分类)中的新闻公告
     */
    @Delete("DELETE FROM portal_news_notice WHERE CLASSIFY_ID_ IN (SELECT ID_ FROM portal_news_tree"
            + " WHERE PATH_ LIKE CONCAT('%', #{parentId}, '.%') AND ID_ <> #{parentId})")
    void deleteNewsByParentId(@Param("parentId") String parentId);

    /**
     * ${ew.customSqlSegment} splices the wrapper's condition text, including its WHERE keyword,
     * after the alias t1, so conditions in the wrapper may be qualified with t1.
     */
    @Select("SELECT t1.* FROM portal_news_notice t1 ${ew.customSqlSegment}")
    IPage<PortalNewsNotice> listNewsCurrentUserAuth(IPage<PortalNewsNotice> page, @Param(Constants.WRAPPER) Wrapper<PortalNewsNotice> wrapper,
                                                    @Param("userId") String userId);

    /**
     * A single UPDATE, so concurrent views do not overwrite each other's counts; COALESCE turns a
     * null count into 0 before adding 1.
     */
    @Update("UPDATE portal_news_notice SET VIEW_COUNT_ = COALESCE(VIEW_COUNT_, 0) + 1 WHERE ID_ = #{id}")
    void incrementViewCount(@Param("id") String id);
}
