package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.reward.ManOrderView;

import java.util.List;

public class RewardGrilListResponse extends BaseResponse {

    private int hasNext;
    private ManOrderView weiguan;
    private List<ContentBean> content;

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public ManOrderView getWeiguan() {
        return weiguan;
    }

    public void setWeiguan(ManOrderView weiguan) {
        this.weiguan = weiguan;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String guid;
        private long contentId;
        private int type;  // 1视频 2图片 3语音
        private String contentUrl;
        private String giftImg;
        private String giftName;
        private int countLimit;
        private int number;
        private long createTime;
        private long remainTime;
        public long endTime;  // 本地算出: remainTime + 当前时间
        private int contentType;
        private int answerType;
        private long userid;
        private String manUsericon;
        private String manUserName;
        private long togirlUserId;
        private String touserName;
        private String tousericon;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public long getContentId() {
            return contentId;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(long remainTime) {
            this.remainTime = remainTime;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getAnswerType() {
            return answerType;
        }

        public void setAnswerType(int answerType) {
            this.answerType = answerType;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        public String getManUsericon() {
            return manUsericon;
        }

        public void setManUsericon(String manUsericon) {
            this.manUsericon = manUsericon;
        }

        public String getManUserName() {
            return manUserName;
        }

        public void setManUserName(String manUserName) {
            this.manUserName = manUserName;
        }

        public long getTogirlUserId() {
            return togirlUserId;
        }

        public void setTogirlUserId(long togirlUserId) {
            this.togirlUserId = togirlUserId;
        }

        public String getTouserName() {
            return touserName;
        }

        public void setTouserName(String touserName) {
            this.touserName = touserName;
        }

        public String getTousericon() {
            return tousericon;
        }

        public void setTousericon(String tousericon) {
            this.tousericon = tousericon;
        }
    }
}
