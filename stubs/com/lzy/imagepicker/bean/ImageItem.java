// Stand-in for ImagePicker (com.lzy.imagepicker): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Holds only the path; the library's item also keeps name, size and dimensions.
 */
public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
