package com.midenix.peanut.model.bean;

/**
 * 同城推荐的用户
 */
public class RecommendUserView {

    private int userId;
    private String nickName;
    private String userIcon;
    private int sex;
    private long activeTime;
    private int songLidf;
    private boolean videoCertify;  // 是否视频认证
    private boolean weixin;  // 是否微信认证

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public int getSongLidf() {
        return songLidf;
    }

    public void setSongLidf(int songLidf) {
        this.songLidf = songLidf;
    }

    public boolean isvideoCertify() {
        return videoCertify;
    }

    public void setVideoCertify(boolean videoCertify) {
        this.videoCertify = videoCertify;
    }

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }
}
