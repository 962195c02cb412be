/*
 * Holds one label name. It defaults to the empty string, and both accessors read or write
 * labelName directly.
 */
package com.draritor.escortservice.bean;

/**
 * 标签实体类
 */
public class LabelBean {
    public String labelName = "";//标签名称

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
