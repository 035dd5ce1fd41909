package com.midenix.peanut.model.bean;

import java.io.Serializable;

public class FollowUserInnerView implements Serializable {

    private long userId;
    private String nickName;
    private String icon;
    private int close;  // 亲密度
    private int msgPrivilege;
    private String interactiveWord;
    private boolean unRead;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public int getMsgPrivilege() {
        return msgPrivilege;
    }

    public void setMsgPrivilege(int msgPrivilege) {
        this.msgPrivilege = msgPrivilege;
    }

    public String getInteractiveWord() {
        return interactiveWord;
    }

    public void setInteractiveWord(String interactiveWord) {
        this.interactiveWord = interactiveWord;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
