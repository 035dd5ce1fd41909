package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

public class AskForGiftResponse extends BaseResponse {

    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
