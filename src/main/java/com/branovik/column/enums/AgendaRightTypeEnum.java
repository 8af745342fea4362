/*
 * Maps agenda right types to string keys; fromKey compares the given key case-sensitively with
 * each constant's key and returns null for an empty key or one that matches no constant.
 */
package com.branovik.column.enums;

import com.branovik.base.util.StringUtil;

public enum AgendaRightTypeEnum {
    EVERY_ONE("everyOne"),
    OTHERS("others"),
    USER("user"),
    ORG("org"),
    POS("pos"),
    ROLE("role");

    private String key;

    AgendaRightTypeEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Changing the key also changes what fromKey matches for every caller.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public static AgendaRightTypeEnum fromKey(String key) {
        if (StringUtil.isEmpty(key)) {
            return null;
        }
        for (AgendaRightTypeEnum c : values()) {
            if (key.equals(c.getKey())) {
                return c;
            }
        }
        return null;
    }
}
