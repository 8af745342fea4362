/*
 * Stand-in for the UC (user centre) server behind UCFeignService. It answers from the data file
 * uc-data.json: users (id, account, fullname, admin, org/pos/role ids) and tenants (id, code, name,
 * typeId, connectionAlias).
 */
package com.branovik.uc.server;

import com.branovik.base.feign.UCFeignService;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;

@Service
public class UCServerStub implements UCFeignService {
    private final JsonNode data;

    public UCServerStub() throws IOException {
        data = JsonUtil.toJsonNode(StreamUtils.copyToString(new ClassPathResource("uc-data.json").getInputStream(), StandardCharsets.UTF_8));
    }

    @Override
    public ArrayNode getUserByIdsOrAccounts(String idsOrAccounts) {
        List<String> keys = Arrays.asList(idsOrAccounts.split(","));
        ArrayNode users = JsonNodeFactory.instance.arrayNode();
        data.path("users").forEach(user -> {
            if (keys.contains(user.path("id").asText()) || keys.contains(user.path("account").asText())) {
                users.add(user);
            }
        });
        return users;
    }

    @Override
    public CommonResult<JsonNode> getUserById(String userId) {
        JsonNode user = find("users", "id", userId);
        return user == null ? new CommonResult<>(false, "用户不存在：" + userId) : CommonResult.success(user);
    }

    @Override
    public CommonResult<ObjectNode> getTenantByCode(String code) {
        JsonNode tenant = find("tenants", "code", code);
        return tenant == null ? new CommonResult<>(false, "租户不存在：" + code) : CommonResult.success(((ObjectNode) tenant).deepCopy());
    }

    private JsonNode find(String list, String key, String value) {
        for (JsonNode node : data.path(list)) {
            if (node.path(key).asText().equals(value)) {
                return node;
            }
        }
        return null;
    }
}
