/*
 * JSON conversion through one shared ObjectMapper that handles java.time types. Reading tolerates
 * extra fields, and getString offers null-safe access to a single key.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;

/**
 * JSON 转换，支持 Java 8 时间类型
 */
public class JsonUtil {
    /**
     * Dates are written as ISO-8601 text instead of numeric arrays, and extra JSON fields are
     * ignored when mapping to a class. ObjectMapper is thread-safe once configured, so one
     * instance serves all calls.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public static JsonNode toJsonNode(String json) throws IOException {
        return MAPPER.readTree(json);
    }

    public static String getString(JsonNode node, String key) {
        JsonNode value = node == null ? null : node.get(key);
        // Returns null for a null node, a missing key or a JSON null. Other values go through
        // asText, so 5 gives "5" and an object gives "".
        return value == null || value.isNull() ? null : value.asText();
    }

    public static String toJsonString(Object o) throws IOException {
        return MAPPER.writeValueAsString(o);
    }

    public static String toJson(Object o) throws IOException {
        // Same as toJsonString.
        return toJsonString(o);
    }

    public static <T> T toBean(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }
}
