/*
 * Pulls news materials from WeChat official accounts and stores them locally. pullWeixinMaterial
 * gathers distinct appid and secret pairs from the columns of the official-account type and pulls
 * each one in turn. pullWeixinMaterialByAppIdAndSecret fetches an access token, then pages through
 * batchget_material, upserting one record per media id through saveMaterial. check turns a
 * non-zero errcode into a BaseException, which stops the pull and is reported as a failed result.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.column.constant.SysIndexColumnEnum;
import com.branovik.column.model.PortalWeixinMaterial;
import com.branovik.column.model.SysIndexColumn;
import com.branovik.column.persistence.dao.PortalWeixinMaterialDao;
import com.branovik.column.persistence.manager.PortalWeixinMaterialManager;
import com.branovik.column.persistence.manager.SysIndexColumnManager;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * <pre>
 * 描述：微信公众号素材 接口实现，调用配置项 weixin.api-base-url 所指的微信接口
 * </pre>
 */
@Service
public class PortalWeixinMaterialManagerImpl extends BaseManagerImpl<PortalWeixinMaterialDao, PortalWeixinMaterial> implements PortalWeixinMaterialManager {
    /**
     * Number of items requested per batchget_material call.
     */
    private static final int PAGE_SIZE = 20;
    private final RestTemplate restTemplate = new RestTemplate();
    @Resource
    SysIndexColumnManager sysIndexColumnManager;
    @Resource
    Environment environment;

    @Override
    public CommonResult<String> pullWeixinMaterial() {
        List<SysIndexColumn> columns = sysIndexColumnManager.getByColumnType(SysIndexColumnEnum.ColumnType.HT_OFFICIAL_ACCOUNTS.getValue());
        // A LinkedHashSet of two-element lists drops columns that share the same appid and secret
        // while keeping column order, so each account is pulled only once.
        Set<List<String>> accounts = new LinkedHashSet<>();
        for (SysIndexColumn column : columns) {
            // Columns missing either credential are skipped without any message.
            if (StringUtil.isNotEmpty(column.getAppid()) && StringUtil.isNotEmpty(column.getSecret())) {
                accounts.add(List.of(column.getAppid(), column.getSecret()));
            }
        }
        int count = 0;
        // Only BaseException, raised by check, becomes a failed result; other exceptions from the
        // HTTP calls propagate. When a later account fails, the count is discarded, and materials
        // saved for earlier accounts are not undone here.
        try {
            for (List<String> account : accounts) {
                count += pullWeixinMaterialByAppIdAndSecret(account.get(0), account.get(1));
            }
        } catch (BaseException e) {
            return new CommonResult<>(false, "拉取微信公众号素材失败：" + e.getMessage());
        }
        return new CommonResult<>(true, "拉取成功，共" + count + "条素材");
    }

    @Override
    public int pullWeixinMaterialByAppIdAndSecret(String appid, String secret) {
        String baseUrl = environment.getProperty("weixin.api-base-url");
        // The token response is checked first. Its access_token is then sent with each page
        // request.
        JsonNode token = check(restTemplate.getForObject(baseUrl + "/cgi-bin/token?grant_type=client_credential&appid={appid}&secret={secret}",
                JsonNode.class, appid, secret));
        // offset also serves as the running count of saved items, and it is the method's return
        // value.
        int offset = 0;
        int total;
        do {
            // Example: total_count 45 gives requests at offsets 0, 20 and 40 returning 20, 20 and
            // 5 items; offset then reaches 45, the loop ends, and 45 is returned.
            JsonNode page = check(restTemplate.postForObject(baseUrl + "/cgi-bin/material/batchget_material?access_token={token}",
                    Map.of("type", "news", "offset", offset, "count", PAGE_SIZE), JsonNode.class, token.path("access_token").asText()));
            total = page.path("total_count").asInt();
            // An empty page ends the loop even if total_count claims more; otherwise offset would
            // stop advancing and the same request would repeat forever.
            if (page.path("item_count").asInt() == 0) {
                break;
            }
            // offset grows by the number of items actually returned, not by PAGE_SIZE, so a short
            // page still lines up with the next request.
            for (JsonNode item : page.path("item")) {
                saveMaterial(appid, item);
                offset++;
            }
        } while (offset < total);
        return offset;
    }

    private void saveMaterial(String appid, JsonNode item) {
        String mediaId = item.path("media_id").asText();
        // Materials are keyed by appid plus media id, so a later pull updates existing rows
        // instead of adding duplicates.
        PortalWeixinMaterial material = getOne(Wrappers.<PortalWeixinMaterial>lambdaQuery()
                .eq(PortalWeixinMaterial::getAppid, appid).eq(PortalWeixinMaterial::getMediaId, mediaId), false);
        if (material == null) {
            material = new PortalWeixinMaterial();
            material.setAppid(appid);
            material.setMediaId(mediaId);
        }
        // Only the first article of a news item is stored. If the array is absent, path(0) yields
        // a missing node and asText(null) stores null in each field.
        JsonNode news = item.path("content").path("news_item").path(0);
        material.setTitle(news.path("title").asText(null));
        material.setDigest(news.path("digest").asText(null));
        material.setUrl(news.path("url").asText(null));
        material.setThumbUrl(news.path("thumb_url").asText(null));
        saveOrUpdate(material);
    }

    private static JsonNode check(JsonNode result) {
        // A missing errcode reads as 0, so responses without the field pass.
        if (result.path("errcode").asInt() != 0) {
            throw new BaseException(result.path("errmsg").asText());
        }
        return result;
    }
}
