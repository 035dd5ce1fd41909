package com.midenix.peanut.model.bean;

/**
 * A local video found by MediaFileUtil.getVideo().
 */
public class BaseVideoBean {

    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
