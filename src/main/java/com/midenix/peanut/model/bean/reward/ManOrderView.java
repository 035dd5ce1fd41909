package com.midenix.peanut.model.bean.reward;

import com.midenix.peanut.model.bean.HiBoyPush;

import java.io.Serializable;
import java.util.List;

/**
 * 一条悬赏
 */
public class ManOrderView implements Serializable {

    public String guid;
    public long userid;
    private String userName;
    private String userIcon;
    public long touserid;
    public String toUserName;
    public String tousericon;
    public int type;
    private int categoryType;
    private int status;
    private int price;
    private long countLimit;
    public int count;
    public int notify;
    public String contentName;
    public String giftName;
    public String giftImg;
    private String rewardIcon;
    private String imgUrl;
    private List<String> hiGirlingIconList;
    private Integer weiGuanCount;
    private int weiGuanManBei;
    public Integer isSystem;
    public String replyId;
    public long timeRemaining;  // 剩余毫秒
    public long endTime;  // 本地算出: timeRemaining + 当前时间
    private AudioBean audio;
    private VideoBean video;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(long countLimit) {
        this.countLimit = countLimit;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getHiGirlingIconList() {
        return hiGirlingIconList;
    }

    public void setHiGirlingIconList(List<String> hiGirlingIconList) {
        this.hiGirlingIconList = hiGirlingIconList;
    }

    public Integer getWeiGuanCount() {
        return weiGuanCount;
    }

    public void setWeiGuanCount(Integer weiGuanCount) {
        this.weiGuanCount = weiGuanCount;
    }

    public int getWeiGuanManBei() {
        return weiGuanManBei;
    }

    public void setWeiGuanManBei(int weiGuanManBei) {
        this.weiGuanManBei = weiGuanManBei;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    // The media beans carry the same fields as HiBoyPush's.
    public static class AudioBean extends HiBoyPush.AudioBean {
    }

    public static class VideoBean extends HiBoyPush.VideoBean {
    }
}
