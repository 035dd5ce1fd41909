/*
 * Bundles a UserView with counters for notes and QA entries, an int state flag, an int
 * msgPrivilege, and two public int flags that have no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserView;

public class GetUserInfoResponse extends BaseResponse {
    /**
     * 用户信息
     */
    private UserView userView;
    /**
     * Both counts default to 0 when the payload omits them, so a 0 cannot tell an absent count
     * from an empty one.
     */
    private int notesCount;
    private int userQACount;
    /**
     * 0 无状态
     * 1 爆照
     */
    private int myUserInfoState = 0;
    /**
     * 是否是VIP，1是VIP
     */
    private int msgPrivilege;

    /**
     * myUserInfoState starts at 0 and the setter accepts any int; only 0 and 1 are described on
     * the field, and no other value is rejected.
     */
    public int getMyUserInfoState() {
        return myUserInfoState;
    }

    public void setMyUserInfoState(int myUserInfoState) {
        this.myUserInfoState = myUserInfoState;
    }

    public int getMsgPrivilege() {
        return msgPrivilege;
    }

    public void setMsgPrivilege(int msgPrivilege) {
        this.msgPrivilege = msgPrivilege;
    }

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


    /**
     *是否显示跟他关注可以获得贝壳
     */
    public int isShowFollowGetBei;

    /**
     *  0否 1是   是否显示第一次是否关注按钮
     */
    public int isShowFirstFollow;

}
