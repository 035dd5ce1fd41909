/*
 * Holds one like record as plain fields: who was liked, who gave the like, the content, a type
 * code, a time value and a read flag. Each field has a getter and setter, and no logic or
 * validation sits between them and the fields.
 */
package com.midenix.peanut.model.bean;

public class UserPraiseView {

    /**
     * 点赞对象id
     */
    private String launchUserId;

    /**
     * 点赞对象昵称
     */
    private String launchNickName;

    /**
     * 点赞对象头像
     */
    private String launchUserIcon;

    /**
     * 点赞人Id
     */
    private String praiseUserId;

    /**
     * 点赞人昵称
     */
    private String praiseNickName;

    /**
     * 点赞人头像
     */
    private String praiseUserIcon;

    /**
     * 点赞内容
     */
    private String praiseContent;

    /**
     * 点赞类型
     */
    private int praiseType;

    /**
     * 点赞时间
     */
    private long praiseTime;

    /**
     * 是否已读
     */
    private int isRead;

    /**
     * User ids are kept as Strings here, not as the Long used by UserInvite, so callers must
     * compare them with equals rather than numeric tests.
     */
    public String getLaunchUserId() {
        return launchUserId;
    }

    public void setLaunchUserId(String launchUserId) {
        this.launchUserId = launchUserId;
    }

    public String getLaunchNickName() {
        return launchNickName;
    }

    public void setLaunchNickName(String launchNickName) {
        this.launchNickName = launchNickName;
    }

    public String getLaunchUserIcon() {
        return launchUserIcon;
    }

    public void setLaunchUserIcon(String launchUserIcon) {
        this.launchUserIcon = launchUserIcon;
    }

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getPraiseNickName() {
        return praiseNickName;
    }

    public void setPraiseNickName(String praiseNickName) {
        this.praiseNickName = praiseNickName;
    }

    public String getPraiseUserIcon() {
        return praiseUserIcon;
    }

    public void setPraiseUserIcon(String praiseUserIcon) {
        this.praiseUserIcon = praiseUserIcon;
    }

    public String getPraiseContent() {
        return praiseContent;
    }

    public void setPraiseContent(String praiseContent) {
        this.praiseContent = praiseContent;
    }

    /**
     * praiseType is a plain int with no allowed range enforced here; any value a caller sets is
     * returned unchanged, and the same holds for isRead.
     */
    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * praiseTime is a raw long returned exactly as stored; this class applies no time unit or zone
     * to it.
     */
    public long getPraiseTime() {
        return praiseTime;
    }

    public void setPraiseTime(long praiseTime) {
        this.praiseTime = praiseTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
