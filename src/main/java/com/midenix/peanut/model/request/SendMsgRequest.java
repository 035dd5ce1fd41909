/*
 * Holds an outgoing message: a notes id, the receiver, the text, a string type and an int client
 * message id, stored without checks.
 */
package com.midenix.peanut.model.request;

public class SendMsgRequest {

    private String notesId;
    private String receiveId;// 接收用户ID
    private String message; // 发送的内容
    private String type;// 消息类型
    /**
     * clientMsgId stays 0 until setClientMsgId is called.
     */
    private int clientMsgId; // msgId

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * getNoteId/setNoteId and getNotesId/setNotesId read and write the same notesId field, so a
     * value set through either pair is seen by both.
     */
    public String getNoteId() {
        return notesId;
    }

    public void setNoteId(String notesId) {
        this.notesId = notesId;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
