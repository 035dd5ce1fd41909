/*
 * Holds one invitation record in plain mutable fields: the inviting user's id, the invited user's
 * id, icon and nickname, and two point counters. Each field has a getter and setter with no logic
 * between them.
 */
package com.midenix.peanut.model.bean;

public class UserInvite {
    private Long guid;
    private Long userId;
    private Long beInvitedId;
    /**
     * point and exchangePoint start at 0L, so a new instance returns 0 rather than null. A setter
     * given null still replaces that default, and unboxing such a value to long would throw
     * NullPointerException.
     */
    private Long point = 0L;
    private Long exchangePoint = 0L;
    private String beInvitedUserIcon;
    private String beInvitedNickName;

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getBeInvitedId() {
        return beInvitedId;
    }

    public void setBeInvitedId(Long beInvitedId) {
        this.beInvitedId = beInvitedId;
    }

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public Long getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(Long exchangePoint) {
        this.exchangePoint = exchangePoint;
    }


    public String getBeInvitedUserIcon() {
        return beInvitedUserIcon;
    }

    public void setBeInvitedUserIcon(String beInvitedUserIcon) {
        this.beInvitedUserIcon = beInvitedUserIcon;
    }

    public String getBeInvitedNickName() {
        return beInvitedNickName;
    }

    public void setBeInvitedNickName(String beInvitedNickName) {
        this.beInvitedNickName = beInvitedNickName;
    }
}
