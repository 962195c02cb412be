/*
 * Holds one selectable report reason: an int id, a title and a selection flag that starts false
 * and is changed through setSelect.
 */
package com.draritor.escortservice.bean;

/**
 * 举报实体类
 */

public class ReportBean {
    /**
     * An int, so an unset id reads 0.
     */
    public int id;
    public String title;
    public boolean isSelect = false;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
