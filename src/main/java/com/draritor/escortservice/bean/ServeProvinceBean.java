/*
 * One node of a region tree whose children list holds the next level down. id and name default to
 * empty strings, and select is a local selection flag.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

/**
 * 服务省市实体类，children 为下一级（省下为市，市下为机构）
 */
public class ServeProvinceBean {
    public String id = "";
    public String name = "";
    public boolean select;//是否选中
    /**
     * Starts empty so that a node without children adds nothing to the next level's list.
     */
    public ArrayList<ServeProvinceBean> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this node's children.
     */
    public ArrayList<ServeProvinceBean> getChildren() {
        return children;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
