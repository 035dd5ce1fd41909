package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GiftRedHistoryResponse extends BaseResponse {

    private List<ListBean> list;
    private List<ListBean> giftList;
    private List<ListBean> redList;
    private List<MaleRecord> maleList;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<ListBean> giftList) {
        this.giftList = giftList;
    }

    public List<ListBean> getRedList() {
        return redList;
    }

    public void setRedList(List<ListBean> redList) {
        this.redList = redList;
    }

    public List<MaleRecord> getMaleList() {
        return maleList;
    }

    public void setMaleList(List<MaleRecord> maleList) {
        this.maleList = maleList;
    }

    public static class ListBean {

        private int type;  // 1礼物 2红包 其他积分
        private String nickName;
        private String icon;
        private long userId;
        private String point;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }

    public static class MaleRecord {

        private String userId;
        private String nickName;
        private String content;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
