package com.midenix.peanut.model.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.RelationBean;

public class SendMsgResponse extends BaseResponse {

    private int clientMsgId;
    private String msgId;
    private Chat systemTipChat;
    private RelationBean relation;
    private int buttonChange;
    private int redStatus;

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Chat getSystemTipChat() {
        return systemTipChat;
    }

    public void setSystemTipChat(Chat systemTipChat) {
        this.systemTipChat = systemTipChat;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public int getButtonChange() {
        return buttonChange;
    }

    public void setButtonChange(int buttonChange) {
        this.buttonChange = buttonChange;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }

    /**
     * The send time under the name some callers use; the JSON property is sendTime.
     */
    @JSONField(serialize = false)
    public long getSentTime() {
        return getSendTime();
    }
}
