/*
 * Carries a list of CollectView entries on top of the BaseResponse fields. The getter returns the
 * same list reference the setter stored, and the list is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CollectView;

import java.util.List;

public class GetCollectMeResponse extends BaseResponse{
    private List<CollectView> userViewList;

    public List<CollectView> getUserViewList() {
        return userViewList;
    }

    public void setUserViewList(List<CollectView> userViewList) {
        this.userViewList = userViewList;
    }
}
