/*
 * Converts between a comma-separated string of lowercase constant names and the ordinal of
 * OFFLINE, ONLINE or ALL, falling back to OFFLINE for empty or unknown input.
 */
package com.branovik.column.enums;

import cn.hutool.core.collection.CollUtil;

import com.branovik.base.util.StringUtil;

import java.util.Arrays;
import java.util.List;

public enum MeetingTypeEnum {

    OFFLINE, ONLINE, ALL;

    public static Integer getType(String meetingType){
        if (StringUtil.isEmpty(meetingType)){
            return OFFLINE.ordinal();
        }
        List<String> list = Arrays.asList(meetingType.split(","));
        // split drops trailing empty strings, so an input of "," gives an empty list.
        if (CollUtil.isEmpty(list)){
            return OFFLINE.ordinal();
        }
        // Two or more entries give ALL whatever they contain, so "offline,offline" maps to ALL
        // too.
        if (list.size() > 1){
            return ALL.ordinal();
        }
        if (list.contains(OFFLINE.name().toLowerCase())){
            return OFFLINE.ordinal();
        }
        if (list.contains(ONLINE.name().toLowerCase())){
            return ONLINE.ordinal();
        }
        return OFFLINE.ordinal();
    }

    public static String getTypeDesc(Integer type){
        MeetingTypeEnum typeEnum = OFFLINE;
        for (MeetingTypeEnum c : values()) {
            // Unboxing makes a null type throw NullPointerException; a number that matches no
            // ordinal keeps OFFLINE.
            if (type == c.ordinal()) {
                typeEnum = c;
                break;
            }
        }
        // ALL is rendered as "offline,online", which getType maps back to ALL.
        if (typeEnum.equals(ALL)){
            return OFFLINE.name().toLowerCase()+","+ONLINE.name().toLowerCase();
        }
        return typeEnum.name().toLowerCase();
    }
}
