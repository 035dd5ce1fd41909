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
        private FollowUserViewBean followUserView;

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public FollowUserViewBean getFollowUserView() {
            return followUserView;
        }

        public void setFollowUserView(FollowUserViewBean followUserView) {
            this.followUserView = followUserView;
        }

        public static class FollowUserViewBean {

            private long userId;
            private String nickName;
            private String icon;
            private int sex;
            private int age;
            private String sign;
            private String purpose;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }
        }
    }
}
