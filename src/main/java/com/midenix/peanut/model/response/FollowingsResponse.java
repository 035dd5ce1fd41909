package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 我关注的人
 */
public class FollowingsResponse extends BaseResponse {

    private int hasNext;
    private List<FollowingsBean> followings;

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public List<FollowingsBean> getFollowings() {
        return followings;
    }

    public void setFollowings(List<FollowingsBean> followings) {
        this.followings = followings;
    }

    public static class FollowingsBean {

        private int friend;  // 1: 相互关注
        private FollowersResponse.FollowersBean.FollowUserViewBean followUserView;

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public FollowersResponse.FollowersBean.FollowUserViewBean getFollowUserView() {
            return followUserView;
        }

        public void setFollowUserView(FollowersResponse.FollowersBean.FollowUserViewBean followUserView) {
            this.followUserView = followUserView;
        }
    }
}
