package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.column.model.MessageNews;

/**
 * <pre>
 * 描述：新闻公告v2 接口
 * </pre>
 */
public interface MessageNewsManager extends BaseManager<MessageNews> {

    /**
     * 发布新闻公告，多个 id 逗号分隔
     */
    CommonResult<String> publicMsgNews(String idStrs);
}
