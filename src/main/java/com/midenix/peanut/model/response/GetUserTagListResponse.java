/*
 * Wraps a list of UserTagView entries; the getter hands back the stored list itself, so edits by a
 * caller change the response.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserTagView;

import java.util.List;

public class GetUserTagListResponse extends BaseResponse{

    private List<UserTagView> userTagViewList;

    public List<UserTagView> getUserTagViewList() {
        return userTagViewList;
    }

    public void setUserTagViewList(List<UserTagView> userTagViewList) {
        this.userTagViewList = userTagViewList;
    }
}
