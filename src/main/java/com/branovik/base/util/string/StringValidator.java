/*
 * Accepts an optional minus followed by digits: "-12" passes, while "+12", "1.5" and "" fail.
 */
package com.branovik.base.util.string;

/**
 * 字符串格式校验
 */
public class StringValidator {

    public static boolean isInteger(String s) {
        return s != null && s.matches("-?\\d+");
    }
}
