package com.midenix.peanut.model.response;

/**
 * 今日缘分推荐的用户
 */
public class FollowUserView {

    private long userId;
    private String icon;
    private boolean video;  // 有视频
    private boolean honr;
    private boolean checked;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isHonr() {
        return honr;
    }

    public void setHonr(boolean honr) {
        this.honr = honr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
