/*
 * Stand-in for WeChat's official-account API server: GET /cgi-bin/token checks appid and secret
 * against the data file weixin-data.json and hands out an access token; POST
 * /cgi-bin/material/batchget_material pages through that account's news materials.
 * Errors answer errcode and errmsg as the real server does.
 */
package com.branovik.weixin.server;

import com.branovik.base.util.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Reads the account data once at construction, keeps issued random tokens in memory, and pages an
 * account's items by offset and count.
 */
@RestController
@RequestMapping("/cgi-bin/")
public class WeixinApiStub {
    private final JsonNode data;
    private final Map<String, JsonNode> tokens = new ConcurrentHashMap<>();

    public WeixinApiStub() throws IOException {
        data = JsonUtil.toJsonNode(StreamUtils.copyToString(new ClassPathResource("weixin-data.json").getInputStream(), StandardCharsets.UTF_8));
    }

    /**
     * Unlike WeChat, the stub neither requires nor checks grant_type.
     */
    @GetMapping("token")
    public ObjectNode token(@RequestParam String appid, @RequestParam String secret) {
        for (JsonNode account : data.path("accounts")) {
            if (account.path("appid").asText().equals(appid)) {
                if (!account.path("secret").asText().equals(secret)) {
                    return error(40001, "invalid credential");
                }
                String token = UUID.randomUUID().toString();
                // Tokens here never expire, though real ones lapse after 7200 seconds.
                tokens.put(token, account);
                return JsonNodeFactory.instance.objectNode().put("access_token", token).put("expires_in", 7200);
            }
        }
        return error(40013, "invalid appid");
    }

    @PostMapping("material/batchget_material")
    public ObjectNode batchgetMaterial(@RequestParam("access_token") String token, @RequestBody Map<String, Object> body) {
        JsonNode account = tokens.get(token);
        if (account == null) {
            return error(40001, "invalid access_token");
        }
        JsonNode items = account.path("item");
        // The request's material type is ignored, and count is not capped at 20 as WeChat does.
        int offset = ((Number) body.get("offset")).intValue();
        int count = ((Number) body.get("count")).intValue();
        ArrayNode page = JsonNodeFactory.instance.arrayNode();
        for (int i = offset; i < items.size() && i < offset + count; i++) {
            page.add(items.get(i));
        }
        ObjectNode result = JsonNodeFactory.instance.objectNode().put("total_count", items.size()).put("item_count", page.size());
        result.set("item", page);
        return result;
    }

    private static ObjectNode error(int code, String message) {
        return JsonNodeFactory.instance.objectNode().put("errcode", code).put("errmsg", message);
    }
}
