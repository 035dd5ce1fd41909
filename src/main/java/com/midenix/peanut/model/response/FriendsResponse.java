package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 相互关注的人
 */
public class FriendsResponse extends BaseResponse {

    private int hasNext;
    private List<FriendsBean> friends;

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    /**
     * A friend is sent as the same user view as a follower.
     */
    public static class FriendsBean extends FollowersResponse.FollowersBean.FollowUserViewBean {
    }
}
