/*
 * Identifies one question-and-answer item by the viewer, question and answer ids, along with the
 * image width and height to return. Unlike ImageWidthAndHeightRequest and the user-info requests,
 * these setters store width and height unchanged, so 1200 stays 1200 instead of becoming 999.
 */
package com.midenix.peanut.model.request;

public class GetQAByIdRequest {
    private String lookUserId;  // 查看问答题的用户id
    private String questionId;  // 问题id
    private String answerId;    // 答案id

    private int width;
    private int height;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
