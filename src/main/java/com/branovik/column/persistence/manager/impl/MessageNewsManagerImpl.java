/*
 * Publishes MessageNews rows in bulk: it parses a comma-separated id string and sets their FStatus
 * column in one UPDATE.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.column.model.MessageNews;
import com.branovik.column.persistence.dao.MessageNewsDao;
import com.branovik.column.persistence.manager.MessageNewsManager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：新闻公告v2 接口实现
 * </pre>
 */
@Service
public class MessageNewsManagerImpl extends BaseManagerImpl<MessageNewsDao, MessageNews> implements MessageNewsManager {

    @Override
    public CommonResult<String> publicMsgNews(String idStrs) {
        // Splits on commas, trims and drops blanks, so ' a, ,b,' becomes [a, b]; a null idStrs
        // throws NullPointerException at split.
        List<String> ids = Arrays.stream(idStrs.split(",")).map(String::trim).filter(id -> !id.isEmpty()).collect(Collectors.toList());
        // Input made only of commas or spaces ends here with a failure result and no update.
        if (ids.isEmpty()) {
            return new CommonResult<>(false, "请选择要发布的新闻公告");
        }
        // One statement covers all ids; ids that match no row are ignored and the result still
        // reports success.
        update(new UpdateWrapper<MessageNews>().set("FStatus", "2").in("ID_", ids));
        return new CommonResult<>(true, "发布成功");
    }
}
