/*
 * Lists reminder channels, each pairing a stored key value with a display description; both fields
 * have setters, so a change applies to that constant for every user.
 */
package com.branovik.column.enums;

public enum ReminderEnum {
    NONE("none", "不提醒"),
    POPUP("popup", "系统通知"),
    INNER("inner", "站内消息"),
    MAIL("mail", "邮件"),
    SMS("sms", "短信"),
    WE_COM("wxEnterprise", "企业微信"),
    FLY_BOOK("flybook", "飞书"),
    DING("dingTalk", "钉钉"),
    ;

    private String value;
    private String desc;

    ReminderEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
