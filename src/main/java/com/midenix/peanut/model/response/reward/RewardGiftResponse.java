package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

public class RewardGiftResponse extends BaseResponse {

    private Chat giftChat;
    private Chat msgChat;
    private int giftId;

    public Chat getGiftChat() {
        return giftChat;
    }

    public void setGiftChat(Chat giftChat) {
        this.giftChat = giftChat;
    }

    public Chat getMsgChat() {
        return msgChat;
    }

    public void setMsgChat(Chat msgChat) {
        this.msgChat = msgChat;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
