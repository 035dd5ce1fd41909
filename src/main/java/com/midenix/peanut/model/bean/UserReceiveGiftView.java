/*
 * Describes one received gift: sender details, gift id, name, image, price, a count and a boolean
 * flag, with accessors for each. Its only behaviour is equals, which treats two records as the
 * same when their gift ids match. As a result, collections that test equality, such as
 * List.contains or indexOf, find an entry by gift id alone.
 */
package com.midenix.peanut.model.bean;

public class UserReceiveGiftView {

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Starts at 1, so a record built without calling setGiftNum counts as a single gift. The
     * setter takes any int without checks.
     */
    private int giftNum = 1;


    public boolean isSendGiftIcon() {
        return isSendGiftIcon;
    }

    public void setIsSendGiftIcon(boolean isSendGiftIcon) {
        this.isSendGiftIcon = isSendGiftIcon;
    }
    /**
     * 送花人
     */
    private String sendUserId;
    /**
     * 送花人头像
     */
    private String sendUserIcon;
    /**
     * 送花人昵称
     */
    private String sendUserNickName;
    /**
     * 礼品名称
     */
    private String giftName;
    /**
     * 礼品ID
     */
    private String giftId;
    /**
     * 礼品图片
     */
    private String giftImg;
    /**
     * 礼品金额
     */
    private double price;

    /**
     * 是否是发送礼物  true 是 false否
     */
    private boolean isSendGiftIcon;


    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }


    public void setPrice(double price) {
        this.price = price;
    }


    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }


    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }


    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }


    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }


    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserNickName() {

        return sendUserNickName;
    }

    public double getPrice() {
        return price;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    /**
     * Compares giftId only and ignores sender, price and count. Two records with giftId "a" are
     * equal, two with null giftId are equal, and a null against "a" is not. Any argument that is
     * not a UserReceiveGiftView, including null, falls back to Object.equals, which compares
     * reference identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof UserReceiveGiftView) {
            UserReceiveGiftView userReceiveGiftView = (UserReceiveGiftView) o;
            return giftId == null ? userReceiveGiftView.getGiftId() == null
                    : giftId.equals(userReceiveGiftView.getGiftId());
        } else {
            return super.equals(o);
        }

    }
}
