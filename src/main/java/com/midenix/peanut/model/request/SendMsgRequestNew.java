/*
 * Carries the fields of one outgoing message send: the receiver, the type, client-side ids, the
 * text, and extra fields for truth-question answers and adventure prompts. It has no logic, and
 * each field is read and written only through its own getter and setter pair. Callers fill only
 * the fields their message kind needs, so unset numeric fields stay 0 and unset strings stay null.
 */
package com.midenix.peanut.model.request;

public class SendMsgRequestNew {
    private String receiveId;
    private String typeId;
    /**
     * clientMsgId is an int while guid is a long, so the two ids are set separately and cannot be
     * swapped for one another.
     */
    private int clientMsgId;
    private long guid;

    private int truthAnswerId;
    private String truthQuestionMsgId; // 真心话问题消息id
    private long truthQuestionSendId; // 真心话问题发问人id

    public String getBigAdventureId() {
        return bigAdventureId;
    }

    public void setBigAdventureId(String bigAdventureId) {
        this.bigAdventureId = bigAdventureId;
    }

    /**
     * This field is declared below its accessors, which works because a field's position does not
     * limit which methods can use it.
     */
    private String bigAdventureId; //大冒险id


    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public int getTruthAnswerId() {
        return truthAnswerId;
    }

    public void setTruthAnswerId(int truthAnswerId) {
        this.truthAnswerId = truthAnswerId;
    }

    public String getTruthQuestionMsgId() {
        return truthQuestionMsgId;
    }

    public void setTruthQuestionMsgId(String truthQuestionMsgId) {
        this.truthQuestionMsgId = truthQuestionMsgId;
    }

    public long getTruthQuestionSendId() {
        return truthQuestionSendId;
    }

    public void setTruthQuestionSendId(long truthQuestionSendId) {
        this.truthQuestionSendId = truthQuestionSendId;
    }
    private String message;
    /**
     * answerTypeStr and the int answerType below are separate fields, so setting one does not
     * update the other.
     */
    private String answerTypeStr;

    public String getAnswerTypeStr() {
        return answerTypeStr;
    }

    public void setAnswerTypeStr(String answerTypeStr) {
        this.answerTypeStr = answerTypeStr;
    }

    private int answerType;

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
