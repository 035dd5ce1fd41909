/*
 * Holds a comment to post: the text, topic and theme ids, the isReplay flag, the receiving user
 * and a topic text excerpt. Only setTopicContent alters its input; every other setter stores the
 * value as given.
 */
package com.midenix.peanut.model.request;

public class SendCommentRequest {
    // 评论内容
    private String commentContent;
    // 话题ID
    private String topicId;
    // 是否是回复  0代表不是  1代表是
    private int isReplay;
    // 接收人ID
    private String receiveUserId;
    // 说说ID
    private String themeId;
    // 说说内容
    private String topicContent;

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        // Keeps the first 38 chars, counted in UTF-16 units: a 50-char text keeps chars 0 to 37,
        // while text of 38 chars or fewer and null pass through unchanged.
        if (topicContent != null && topicContent.length() > 38) {
            topicContent = topicContent.substring(0, 38);
        }
        this.topicContent = topicContent;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
