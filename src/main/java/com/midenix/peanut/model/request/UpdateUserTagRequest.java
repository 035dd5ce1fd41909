/*
 * Wraps a list of UserTagView items for a tag update, and the setter stores the list reference as
 * given, with no copy or check.
 */
package com.midenix.peanut.model.request;

import com.midenix.peanut.model.bean.UserTagView;

import java.util.List;

public class UpdateUserTagRequest {
    private List<UserTagView> userTagList;

    public List<UserTagView> getUserTagList() {
        return userTagList;
    }

    public void setUserTagList(List<UserTagView> userTagList) {
        this.userTagList = userTagList;
    }
}
