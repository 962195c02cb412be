/*
 * A home-page notice with getters only. Every field is a string defaulting to empty. showIcon and
 * sendStatus are text codes, as noted on each field, and are compared as strings, not numbers.
 */
package com.draritor.escortservice.bean;

/**
 * 首页通知实体类
 */
public class NotificationBean {
    public String showIcon = "";//"1" 显示图标
    public String sendStatus = "";//"0" 弹窗展示
    public String iconUrl = "";//图标地址
    public String title = "";//标题
    public String describe = "";//描述
    public String h5Url = "";//活动页面地址

    public String getShowIcon() {
        return showIcon;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getH5Url() {
        return h5Url;
    }
}
