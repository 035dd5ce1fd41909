/*
 * Wraps one ArrayList of ScoreUserView entries; the setter keeps the caller's list itself, so
 * later edits to that list show through the getter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.ScoreUserView;

import java.util.ArrayList;

public class GetScoreUserResponse extends BaseResponse{
    private ArrayList<ScoreUserView> userList;

    public ArrayList<ScoreUserView> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<ScoreUserView> userList) {
        this.userList = userList;
    }
}
