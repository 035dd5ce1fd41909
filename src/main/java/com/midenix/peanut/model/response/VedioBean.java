package com.midenix.peanut.model.response;

public class VedioBean {

    private String vedioPath;
    private String firstFramePath;
    public String localPath;  // 下载到本地的路径

    public String getVedioPath() {
        return vedioPath;
    }

    public void setVedioPath(String vedioPath) {
        this.vedioPath = vedioPath;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }
}
