/*
 * Wraps a list of UserNotesView entries. The getter returns exactly the list the setter stored, so
 * changes to that list are visible through the response.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserNotesView;

import java.util.List;

public class GetMeNotesListResponse extends BaseResponse{
    private List<UserNotesView> userNotesViewList;

    public List<UserNotesView> getUserNotesViewList() {
        return userNotesViewList;
    }

    public void setUserNotesViewList(List<UserNotesView> userNotesViewList) {
        this.userNotesViewList = userNotesViewList;
    }
}
