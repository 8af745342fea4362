/*
 * Declares user-centre lookups that return Jackson trees rather than typed objects, so callers
 * read fields by key, for example with JsonUtil.getString.
 */
package com.branovik.base.feign;

import com.branovik.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * 用户中心(UC)服务
 */
public interface UCFeignService {

    /**
     * 按用户id或账号(多个逗号分隔)获取用户
     */
    ArrayNode getUserByIdsOrAccounts(String idsOrAccounts);

    /**
     * Check getState before using getValue, because a failed lookup may carry no value.
     */
    CommonResult<JsonNode> getUserById(String userId);

    CommonResult<ObjectNode> getTenantByCode(String code);
}
