package com.midenix.peanut.model.bean;

import java.io.Serializable;

/**
 * 悬赏的一条回应
 */
public class HiBoyPush implements Serializable {

    private String hiBoyId;
    private String hiGirlId;
    private long userId;
    private String name;
    private String nickName;
    private String icon;
    private String imgUrl;
    private int type;
    private int isRead;
    private String sendTime;
    private String video;  // json of VideoBean
    private String audio;  // json of AudioBean
    private VideoBean videoBean;
    private AudioBean audioBean;

    public String getHiBoyId() {
        return hiBoyId;
    }

    public void setHiBoyId(String hiBoyId) {
        this.hiBoyId = hiBoyId;
    }

    public String getHiGirlId() {
        return hiGirlId;
    }

    public void setHiGirlId(String hiGirlId) {
        this.hiGirlId = hiGirlId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public static class VideoBean implements Serializable {

        private String firstFramePath;
        private String url;

        public String getFirstFramePath() {
            return firstFramePath;
        }

        public void setFirstFramePath(String firstFramePath) {
            this.firstFramePath = firstFramePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AudioBean implements Serializable {

        private String audioUrl;
        private long audioDuration;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public long getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(long audioDuration) {
            this.audioDuration = audioDuration;
        }
    }
}
