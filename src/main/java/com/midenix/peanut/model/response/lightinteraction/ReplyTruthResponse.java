package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;

public class ReplyTruthResponse extends BaseResponse {

    private Chat chat;
    private Chat systemTipChat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public Chat getSystemTipChat() {
        return systemTipChat;
    }

    public void setSystemTipChat(Chat systemTipChat) {
        this.systemTipChat = systemTipChat;
    }
}
