/*
 * Stand-in for the platform's sign-in context (the UC client API). The current user is the one whose
 * id the request header X-User-Id names, looked up in the UC stand-in's data; outside a request, or
 * for an unknown id, there is no current user. The current group is that user's first org id.
 */
package com.branovik.uc.api.impl.util;

import com.branovik.base.feign.UCFeignService;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.uc.api.model.IGroup;
import com.branovik.uc.api.model.IUser;
import com.fasterxml.jackson.databind.JsonNode;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ContextUtil {
    public static final String USER_HEADER = "X-User-Id";

    public static IUser getCurrentUser() {
        JsonNode user = currentUserNode();
        if (user == null) {
            return null;
        }
        return new IUser() {
            public String getUserId() {
                return JsonUtil.getString(user, "id");
            }

            public String getAccount() {
                return JsonUtil.getString(user, "account");
            }

            public String getFullname() {
                return JsonUtil.getString(user, "fullname");
            }

            public boolean isAdmin() {
                return user.path("admin").asBoolean();
            }
        };
    }

    public static String getCurrentUserId() {
        IUser user = getCurrentUser();
        return user == null ? null : user.getUserId();
    }

    public static IGroup getCurrentGroup() {
        JsonNode user = currentUserNode();
        if (user == null || !user.path("org").has(0)) {
            return null;
        }
        String groupId = user.path("org").get(0).asText();
        return () -> groupId;
    }

    private static JsonNode currentUserNode() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        String userId = attributes == null ? null : attributes.getRequest().getHeader(USER_HEADER);
        if (userId == null) {
            return null;
        }
        return AppUtil.getBean(UCFeignService.class).getUserById(userId).getValue();
    }
}
