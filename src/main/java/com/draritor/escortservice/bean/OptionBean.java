/*
 * One option of an exam question. content is the shown text, type is the value submitted as the
 * answer, and select is a local choice flag. Both strings default to empty.
 */
package com.draritor.escortservice.bean;

/**
 * 考题选项实体类
 */
public class OptionBean {
    public String content = "";//选项内容
    public String type = "";//选项标识，作为答案提交
    public boolean select;//是否选中

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
