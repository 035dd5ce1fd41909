package com.midenix.peanut.model.bean;

import java.util.List;

/**
 * 播报
 */
public class UserNotesView {

    private String notesId;
    private int notesType;
    private String notesContent;
    private List<ImageView> notesPhotos;
    private int praiseCount;
    private int isPraiseId;  // 1: 赞过
    private long publishTime;
    private String question;
    private String topicContent;

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }

    public List<ImageView> getNotesPhotos() {
        return notesPhotos;
    }

    public void setNotesPhotos(List<ImageView> notesPhotos) {
        this.notesPhotos = notesPhotos;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraiseId() {
        return isPraiseId;
    }

    public void setIsPraiseId(int isPraiseId) {
        this.isPraiseId = isPraiseId;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }
}
