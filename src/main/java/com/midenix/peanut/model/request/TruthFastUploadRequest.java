package com.midenix.peanut.model.request;

/**
 * 真心话快速上传: type 1 access, 2 supply
 */
public class TruthFastUploadRequest {

    private Integer questionId;
    private Integer answerId;
    private int type;
    private String content;

    public TruthFastUploadRequest(Integer questionId, Integer answerId, int type, String content) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.type = type;
        this.content = content;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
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
}
