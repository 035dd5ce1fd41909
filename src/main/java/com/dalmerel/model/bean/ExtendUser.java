/*
 * Holds four int flags for a user, with plain getters and setters. The setters do no validation,
 * so any int is accepted, not only 0 or 1. Each flag stays 0 until set, and the class keeps no
 * other state or logic.
 */
package com.dalmerel.model.bean;

public class ExtendUser {
    private int isAutoWoman;
    private int isActiveWoman;
    private int isContentWoman;
    private int isReplyWoman;

    public int getIsAutoWoman() {
        return isAutoWoman;
    }

    public void setIsAutoWoman(int isAutoWoman) {
        this.isAutoWoman = isAutoWoman;
    }

    public int getIsActiveWoman() {
        return isActiveWoman;
    }

    public void setIsActiveWoman(int isActiveWoman) {
        this.isActiveWoman = isActiveWoman;
    }

    public int getIsContentWoman() {
        return isContentWoman;
    }

    public void setIsContentWoman(int isContentWoman) {
        this.isContentWoman = isContentWoman;
    }

    public int getIsReplyWoman() {
        return isReplyWoman;
    }

    public void setIsReplyWoman(int isReplyWoman) {
        this.isReplyWoman = isReplyWoman;
    }
}
