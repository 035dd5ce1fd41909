/*
 * Response carrying a set of per-user statistics: a boolean identity flag, eight int counters and
 * an int userLevel, each behind a plain getter and setter. No value is validated or derived from
 * another, so every field holds exactly what its setter received, with zero or false by default.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetMedalListResponse extends BaseResponse {
    private boolean isIdentityCard;//是否为认证用户，true为是，false为否
    private int likeUserCount;
    private int sendNotesCount;
    private int sendCommentCount;
    private int sendTopicCount;
    private int lookUserCount;
    private int qaCount;
    private int scoreUserCount;
    /**
     * userLevel is kept as a plain int beside the counters, and no range is enforced when it is
     * set.
     */
    private int userLevel;
    private int msgToNum;//发消息的数量

    public boolean isIdentityCard() {
        return isIdentityCard;
    }

    public void setIsIdentityCard(boolean isIdentityCard) {
        this.isIdentityCard = isIdentityCard;
    }

    public int getMsgToNum() {
        return msgToNum;
    }

    public void setMsgToNum(int msgToNum) {
        this.msgToNum = msgToNum;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * The setters for the seven remaining counters are grouped here. Their getters follow further
     * down in the same order, so each field's pair is split across the class.
     */
    public void setLikeUserCount(int likeUserCount) {
        this.likeUserCount = likeUserCount;
    }

    public void setSendNotesCount(int sendNotesCount) {
        this.sendNotesCount = sendNotesCount;
    }

    public void setSendCommentCount(int sendCommentCount) {
        this.sendCommentCount = sendCommentCount;
    }

    public void setSendTopicCount(int sendTopicCount) {
        this.sendTopicCount = sendTopicCount;
    }

    public void setLookUserCount(int lookUserCount) {
        this.lookUserCount = lookUserCount;
    }

    public void setQaCount(int qaCount) {
        this.qaCount = qaCount;
    }

    public void setScoreUserCount(int scoreUserCount) {
        this.scoreUserCount = scoreUserCount;
    }

    public int getLikeUserCount() {

        return likeUserCount;
    }

    public int getSendNotesCount() {
        return sendNotesCount;
    }

    public int getSendCommentCount() {
        return sendCommentCount;
    }

    public int getSendTopicCount() {
        return sendTopicCount;
    }

    public int getLookUserCount() {
        return lookUserCount;
    }

    public int getQaCount() {
        return qaCount;
    }

    public int getScoreUserCount() {
        return scoreUserCount;
    }
}
