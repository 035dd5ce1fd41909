package com.midenix.peanut.model.bean;

/**
 * 消息回执: msgId, status 1 = 已收到
 */
public class MsgBean {

    private String msgId;
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
