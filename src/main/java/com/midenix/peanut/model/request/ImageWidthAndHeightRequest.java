package com.midenix.peanut.model.request;

public class ImageWidthAndHeightRequest {
    private int width;// 图片需要显示的宽
    private int height;// 图片需要显示的高

    public int getWidth() {
        return width;
    }

    /**
     * Caps the width at 999; the height stays as set. For example, 1440 becomes 999.
     */
    public void setWidth(int width) {
        int imageWidth = width;
        if(width > 999)
            imageWidth = 999;
        this.width = imageWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        int imageHeight = height;
        if(height > 999)
            imageHeight = 999;
        this.height = imageHeight;
    }
}
