package com.midenix.peanut.model.bean.sincereword;

/**
 * 大冒险问题, one row of the DmxQ table.
 */
public class DmxQBean {

    private int id;
    private String receiveUserId;
    private String sendUserId;
    private String msgId;
    private String dmxGuid;
    private int type;
    private String content;
    private String timeStamp;
    private int autoShow;
    private String userIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDmxGuid() {
        return dmxGuid;
    }

    public void setDmxGuid(String dmxGuid) {
        this.dmxGuid = dmxGuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getAutoShow() {
        return autoShow;
    }

    public void setAutoShow(int autoShow) {
        this.autoShow = autoShow;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
