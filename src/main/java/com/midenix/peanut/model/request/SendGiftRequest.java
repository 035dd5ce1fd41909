/*
 * Names the gift to send and the user who receives it, both as string ids kept unchanged.
 */
package com.midenix.peanut.model.request;

//发送礼物
public class SendGiftRequest {
    //礼物ID
    private String giftId;
    //接收人ID
    private String receiveUserId;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}
