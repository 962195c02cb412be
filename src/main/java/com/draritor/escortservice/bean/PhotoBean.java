/*
 * Holds one photo by local path, network URL or both, each null until set, along with whether its
 * delete control shows, which starts true.
 */
package com.draritor.escortservice.bean;

/**
 * 照片实体类
 */

public class PhotoBean {
    public String path;//本地地址
    public String url;//网络地址
    public boolean isShowDelete = true;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
