package com.midenix.peanut.model.bean;

import java.util.List;

/**
 * 首页动态列表的一条动态
 */
public class DynamicFeedBean {

    private long guid;
    public int topicId;
    private long userId;
    private int type;  // 1视频 2图片 3音频
    private long createTime;
    private String topicName;
    private String contentDesc;
    private String tag;
    private String bgImg;
    private List<String> images;
    private VideoBean video;
    private int lock;
    private int isLike;
    private int likeCount;
    private int songLidf;
    private UserInfoBean userInfo;

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSongLidf() {
        return songLidf;
    }

    public void setSongLidf(int songLidf) {
        this.songLidf = songLidf;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class VideoBean {

        private String firstFramePath;

        public String getFirstFramePath() {
            return firstFramePath;
        }

        public void setFirstFramePath(String firstFramePath) {
            this.firstFramePath = firstFramePath;
        }
    }

    public static class UserInfoBean {

        private String userIcon;
        private String nickName;
        private int sex;
        private boolean videoCertify;
        private boolean sincerity;
        private boolean weixin;
        private int fansCount;

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public boolean isVideoCertify() {
            return videoCertify;
        }

        public void setVideoCertify(boolean videoCertify) {
            this.videoCertify = videoCertify;
        }

        public boolean isSincerity() {
            return sincerity;
        }

        public void setSincerity(boolean sincerity) {
            this.sincerity = sincerity;
        }

        public boolean isWeixin() {
            return weixin;
        }

        public void setWeixin(boolean weixin) {
            this.weixin = weixin;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
    }
}
