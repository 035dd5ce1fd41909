/*
 * Extends BaseResponse with one page of followers: a long fan count, a long now value, an int
 * hasNext flag and a list of FollowersBean. Each FollowersBean wraps a FollowUserViewBean that
 * holds the follower's profile fields, plus two int values, fresh and friend. The nested classes
 * are static, so they can be built without an outer response, and all data moves only through
 * plain getters and setters.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class FollowersResponse extends BaseResponse {

    private long fansCount;
    private long now;
    /**
     * hasNext is a raw int, and unlike DynamicFeedResponse this class has no helper for it, so
     * callers compare it themselves.
     */
    private int hasNext;
    /**
     * followers is null until set, and this class does not replace a missing list with an empty
     * one.
     */
    private List<FollowersBean> followers;

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public List<FollowersBean> getFollowers() {
        return followers;
    }

    public void setFollowers(List<FollowersBean> followers) {
        this.followers = followers;
    }

    public static class FollowersBean {
        private FollowUserViewBean followUserView;
        /**
         * fresh and friend are ints, not booleans, so how their values are read is left to the
         * caller.
         */
        private int fresh;
        private int friend;

        public FollowUserViewBean getFollowUserView() {
            return followUserView;
        }

        public void setFollowUserView(FollowUserViewBean followUserView) {
            this.followUserView = followUserView;
        }

        public int getFresh() {
            return fresh;
        }

        public void setFresh(int fresh) {
            this.fresh = fresh;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public static class FollowUserViewBean {
            private int age;
            private String icon;
            private String nickName;
            private String purpose;
            private int sex;
            /**
             * sign is typed Object, so it holds whatever shape the data gives it, and callers must
             * check its type before casting.
             */
            private Object sign;
            private int sincerity;
            /**
             * userId is a long, while sex, vip and videoCertifyState are ints that read 0 when
             * absent.
             */
            private long userId;
            private int videoCertifyState;
            private int vip;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public Object getSign() {
                return sign;
            }

            public void setSign(Object sign) {
                this.sign = sign;
            }

            public int getSincerity() {
                return sincerity;
            }

            public void setSincerity(int sincerity) {
                this.sincerity = sincerity;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public int getVideoCertifyState() {
                return videoCertifyState;
            }

            public void setVideoCertifyState(int videoCertifyState) {
                this.videoCertifyState = videoCertifyState;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }
        }
    }
}
