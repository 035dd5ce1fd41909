/*
 * Carries a CollectView list in userViewList, the same shape as GetCollectMeResponse. It is passed
 * through its accessors unchanged and is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CollectView;

import java.util.List;

public class GetMeCollectResponse extends BaseResponse{
    private List<CollectView> userViewList;

    public List<CollectView> getUserViewList() {
        return userViewList;
    }

    public void setUserViewList(List<CollectView> userViewList) {
        this.userViewList = userViewList;
    }
}
