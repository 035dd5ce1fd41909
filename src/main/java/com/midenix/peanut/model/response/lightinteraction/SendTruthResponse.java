package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

public class SendTruthResponse extends BaseResponse {

    private Chat chat;
    private int payCost;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public int getPayCost() {
        return payCost;
    }

    public void setPayCost(int payCost) {
        this.payCost = payCost;
    }
}
