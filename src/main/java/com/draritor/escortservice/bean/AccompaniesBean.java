/*
 * Holds a name and a list of image entries; the name is a plain field, while the image list is
 * rebuilt on every read.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

public class AccompaniesBean {
    public String name;

    public ArrayList<ImageBean> imageList;

    public ArrayList<ImageBean> getImageList() {
        // Each call replaces the field with a new list holding the same two fixed image URLs, so a
        // list stored by setImageList is not what comes back.
        imageList = new ArrayList<>();
        ImageBean bean = new ImageBean();
        bean.setUrl("https://dfzximg02.dftoutiao.com/news/20210401/20210401222253_acbd3f414dc150c4cf25d91dcac0cf36_1_mwpm_03201609.jpeg");
        imageList.add(bean);
        ImageBean bean1 = new ImageBean();
        bean1.setUrl("https://dfzximg02.dftoutiao.com/news/20210401/20210401222253_acbd3f414dc150c4cf25d91dcac0cf36_2_mwpm_03201609.jpeg");
        imageList.add(bean1);
        return imageList;
    }

    public String getName() {
        return name;
    }

    public void setImageList(ArrayList<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
