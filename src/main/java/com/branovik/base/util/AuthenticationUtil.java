/*
 * Static shortcut returning ContextUtil's current user id unchanged.
 */
package com.branovik.base.util;

import com.branovik.uc.api.impl.util.ContextUtil;

/**
 * 当前登录用户的信息
 */
public class AuthenticationUtil {

    public static String getCurrentUserId() {
        return ContextUtil.getCurrentUserId();
    }
}
