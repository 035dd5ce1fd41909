/*
 * Carries a list of FollowUserInnerView entries named followers. The list passes through the
 * accessors unchanged and stays null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.FollowUserInnerView;

import java.util.List;

public class GetFollowerInnerResponse extends BaseResponse{
    private List<FollowUserInnerView> followers;

    public List<FollowUserInnerView> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowUserInnerView> followers) {
        this.followers = followers;
    }
}
