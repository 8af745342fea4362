/*
 * String helpers in which an empty value means null or length 0; a blank string is not empty.
 */
package com.branovik.base.util;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String join(Collection<String> values, String separator) {
        // A null collection throws NullPointerException.
        return String.join(separator, values);
    }

    public static String substringBeforeLast(String s, String separator) {
        // "a.b.c" with "." gives "a.b"; when the separator is absent, the input is returned
        // unchanged.
        return StringUtils.substringBeforeLast(s, separator);
    }
}
