/*
 * Wraps a list of UserBlackListView entries in the field userBlackListView; although the name is
 * singular it is a List, and it is null rather than empty when never set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserBlackListView;

import java.util.List;

public class GetUserBlackListResponse extends BaseResponse {

    private List<UserBlackListView> userBlackListView;

    public List<UserBlackListView> getUserBlackListView() {
        return userBlackListView;
    }

    public void setUserBlackListView(List<UserBlackListView> userBlackListView) {
        this.userBlackListView = userBlackListView;
    }

}
