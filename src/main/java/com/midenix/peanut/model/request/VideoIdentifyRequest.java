package com.midenix.peanut.model.request;

public class VideoIdentifyRequest {

    private int fromPage;
    private String renmeVoVideoId;  // 上传返回的 guid
    private String path;
    private String firstImagePath;
    private String time;
    private String width;
    private String height;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getRenmeVoVideoId() {
        return renmeVoVideoId;
    }

    public void setRenmeVoVideoId(String renmeVoVideoId) {
        this.renmeVoVideoId = renmeVoVideoId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
