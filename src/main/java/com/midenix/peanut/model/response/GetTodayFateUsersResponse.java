/*
 * Returns a list of FollowUserView entries with an int counter, showNum, which stays 0 when the
 * payload does not set it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 今日缘分获取列表
 */
public class GetTodayFateUsersResponse extends BaseResponse {

    //当天展示的剩余次数
    private int showNum = 0;
    private List<FollowUserView> list;

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public List<FollowUserView> getList() {
        return list;
    }

    public void setList(List<FollowUserView> list) {
        this.list = list;
    }

    /**
     * False for a null or empty list and true from one entry up; showNum plays no part.
     */
    public boolean hasData() {
        return list != null && list.size() > 0;
    }
}
