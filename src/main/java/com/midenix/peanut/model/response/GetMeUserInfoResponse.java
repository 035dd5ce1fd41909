/*
 * Response bundling a UserView with four int counters: userQACount, notesCount, visitNum and
 * visitUnReadNum. Each field has a plain getter and setter with no checks. The counters default to
 * zero and userView is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserView;

public class GetMeUserInfoResponse extends BaseResponse{
    private int userQACount;
    private int notesCount;
    /**
     * The only object field here, so callers reading it must handle null when the setter was never
     * called.
     */
    private UserView userView;
    private int visitNum;
    private int visitUnReadNum;// 浏览未读数量

    public int getUserQACount() {
        return userQACount;
    }

    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public UserView getUserView() {
        return userView;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }
}
