/*
 * Holds one answer submission: the sender's id, the answer text and the question type, set and
 * read through plain accessors.
 */
package com.midenix.peanut.model.request;

public class AnsRequst {
    private long fromUid;
    private String answer;
    /**
     * 问题类型
     * */
    private int qaType;

    /**
     * getId and setId read and write fromUid; no accessor carries the field's own name.
     */
    public long getId() {
        return fromUid;
    }

    public void setId(long id) {
        this.fromUid = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getQaType() {
        return qaType;
    }

    public void setQaType(int qaType) {
        this.qaType = qaType;
    }
}
