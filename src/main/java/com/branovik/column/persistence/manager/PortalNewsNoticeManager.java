/*
 * Declares the news notice service on top of the base manager. Reads go by classification, by id
 * or by the current user's authorization. Deletes are keyed on classification, as in
 * PortalNewsNoticeDao. Items move in and out through zip export and a checked import, and the
 * service also covers read tracking, likes and messages to an item's authorized recipients.
 */
package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.column.model.PortalNewsNotice;

import java.util.List;

/**
 * <pre>
 * 描述：新闻公告 接口
 * </pre>
 */
public interface PortalNewsNoticeManager extends BaseManager<PortalNewsNotice> {

    List<PortalNewsNotice> getNews(String classifyId);

    void deleteByClassifyId(String classifyId);

    void deleteNewsByParentId(String parentId);

    /**
     * 导出为 zip，返回不带扩展名的路径
     */
    String export(List<String> ids) throws Exception;

    /**
     * Takes the same unpacked path and classification as importFile and returns a CommonResult, so
     * a caller can run it first and import only on success.
     */
    CommonResult<String> importCheck(String uzPath, String classifyId) throws Exception;

    void importFile(String uzPath, String classifyId);

    PageList<PortalNewsNotice> listNewsCurrentUserAuth(QueryFilter<PortalNewsNotice> queryFilter);

    void handlePortalNewsNoticeRead(String id);

    PortalNewsNotice getNewsById(String id, Boolean isRead);

    void setReadByIds(List<String> ids);

    void like(String id);

    void unlike(String id);

    /**
     * 向新闻公告的授权对象发送消息
     */
    void handleNewsMessage(String id);
}
