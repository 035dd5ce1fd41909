// Stand-in for the qupai engine's PhotoModule: one photo for a photo movie, with its pixel size.
package com.duanqu.qupai.bean;

import java.io.Serializable;

public class PhotoModule implements Serializable {

    private static final long serialVersionUID = 1L;

    private int width;
    private int height;
    private String photoPath;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
