/*
 * Carries two lists of RecommendUserView, popularityList and userList, plus a long commTime, with
 * hasData as the only logic.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RecommendUserView;

import java.util.List;

public class GetTheCityUsersResponse extends BaseResponse {

    private List<RecommendUserView> popularityList;
    private List<RecommendUserView> userList;
    private long commTime;

    public List<RecommendUserView> getPopularityList() {
        return popularityList;
    }

    public void setPopularityList(List<RecommendUserView> popularityList) {
        this.popularityList = popularityList;
    }

    public List<RecommendUserView> getUserList() {
        return userList;
    }

    public void setUserList(List<RecommendUserView> userList) {
        this.userList = userList;
    }

    public long getCommTime() {
        return commTime;
    }

    public void setCommTime(long commTime) {
        this.commTime = commTime;
    }

    /**
     * Looks at userList alone: it is false when userList is null or empty even if popularityList
     * holds three entries, and true once userList has one.
     */
    public boolean hasData() {
        return userList != null && userList.size() > 0;
    }
}
