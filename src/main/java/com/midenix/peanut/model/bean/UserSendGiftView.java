package com.midenix.peanut.model.bean;

public class UserSendGiftView {

    private String giftName;
    private String giftImg;
    private double price;
    private String receiveUserId;
    private String receiveUserIcon;
    private String receiveUserNickName;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserIcon() {
        return receiveUserIcon;
    }

    public void setReceiveUserIcon(String receiveUserIcon) {
        this.receiveUserIcon = receiveUserIcon;
    }

    public String getReceiveUserNickName() {
        return receiveUserNickName;
    }

    public void setReceiveUserNickName(String receiveUserNickName) {
        this.receiveUserNickName = receiveUserNickName;
    }
}
