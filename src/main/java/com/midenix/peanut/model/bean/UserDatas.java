/*
 * Extends BaseResponse with a user's BaseInfo, a list of followed ids and several int counters and
 * flags. It keeps its own status field and overrides getStatus and setStatus to use it, so calls
 * through a BaseResponse reference read and write this field.
 */
package com.midenix.peanut.model.bean;

import com.dalmerel.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserDatas extends BaseResponse {

    private BaseInfo baseInfo;

    private List<String> followingIds;

    private int bigTimes;

    private int autoReply;

    private int truthTimes;

    private int status;

    public int getBigTimes() {
        return bigTimes;
    }

    public void setBigTimes(int bigTimes) {
        this.bigTimes = bigTimes;
    }

    public int getTruthTimes() {
        return truthTimes;
    }

    public void setTruthTimes(int truthTimes) {
        this.truthTimes = truthTimes;
    }

    public int getAutoReply() {
        return autoReply;
    }

    public void setAutoReply(int autoReply) {
        this.autoReply = autoReply;
    }

    /**
     * When no list is set, creates and stores an empty one, so the result is never null and items
     * added to it are kept.
     */
    public List<String> getFollowingIds() {
        if (followingIds == null) {
            followingIds = new ArrayList<>();
        }
        return followingIds;
    }

    /**
     * Accepts null; the next call to the getter or to addFollow then replaces it with a fresh
     * empty list.
     */
    public void setFollowingIds(List<String> followingIds) {
        this.followingIds = followingIds;
    }

    /**
     * Appends without checking for duplicates, so following the same id twice stores it twice.
     */
    public void addFollow(String guid) {
        if (followingIds == null) {
            followingIds = new ArrayList<>();
        }
        followingIds.add(guid);
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
