/*
 * Wraps a list of UserNotesView entries through one getter and setter pair; the list is stored by
 * reference and is null until the setter is called.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserNotesView;

import java.util.List;

public class GetUserNotesListResponse extends BaseResponse{
    private List<UserNotesView> userNotesViewList;

    public List<UserNotesView> getUserNotesViewList() {
        return userNotesViewList;
    }

    public void setUserNotesViewList(List<UserNotesView> userNotesViewList) {
        this.userNotesViewList = userNotesViewList;
    }
}
