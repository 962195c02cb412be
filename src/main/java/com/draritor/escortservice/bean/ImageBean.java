/*
 * Remark image entry. Implementing MultiItemEntity lets a multi-type adapter pick each row's
 * layout from getItemType, which returns type unchanged, so setType switches the layout.
 */
package com.draritor.escortservice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 备注图片实体类
 */
public class ImageBean implements MultiItemEntity {
    public String url = "";//图片地址
    /**
     * RemarkAdapter's row type: 1 one big picture (the default), 2 a small picture among several.
     */
    public int type = 1;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
