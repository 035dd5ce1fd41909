/*
 * Extends UserView with the fields of one published note: its id, praise count, type, publish
 * time, text, photo list, linked topic and QA ids and texts, and an int isPraiseNotes. Every
 * member is a plain getter or setter with no checks, so the ints read 0 and the object fields read
 * null until they are set.
 */
package com.midenix.peanut.model.bean;

import java.util.ArrayList;

public class RecommendNotesView extends UserView {
    private String notesId;
    private int praiseCount;
    private int notesType;
    private long publishTime;
    private String notesContent;
    /**
     * ImageView here resolves to a class in this same package, since no import names another one.
     */
    private ArrayList<ImageView> notesPhotos;
    private String topicID;
    private String topicContent;
    private String qaId;
    private String qaContent;
    private int isPraiseNotes;

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public String getQaContent() {
        return qaContent;
    }

    public void setQaContent(String qaContent) {
        this.qaContent = qaContent;
    }

    public int getIsPraiseNotes() {
        return this.isPraiseNotes;
    }

    public void setIsPraiseNotes(int isPraiseNotes) {
        this.isPraiseNotes = isPraiseNotes;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * in this object.
     */
    public ArrayList<ImageView> getNotesPhotos() {
        return notesPhotos;
    }

    /**
     * Keeps the reference that is passed in, null included; later changes to that list are visible
     * through the getter.
     */
    public void setNotesPhotos(ArrayList<ImageView> notesPhotos) {
        this.notesPhotos = notesPhotos;
    }
}
