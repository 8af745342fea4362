/*
 * Takes the first X-Forwarded-For entry when the header is present, so "a, b" gives "a"; otherwise
 * it returns getRemoteAddr.
 */
package com.branovik.base.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求相关
 */
public class WebUtil {

    public static String getIpAddr(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (StringUtil.isNotEmpty(forwarded)) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
