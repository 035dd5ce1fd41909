/*
 * Carries a list of RecommendUser entries together with a long intervalMillis value, and prints
 * both in toString for logging.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RecommendUser;

import java.util.ArrayList;

public class GetRecommendResponse extends BaseResponse{

    private long intervalMillis;
    /**
     * The field is public and named list, but its accessors are getRecommendUsers and
     * setRecommendUsers, so field-based and getter-based access see different names.
     */
    public ArrayList<RecommendUser> list;

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public ArrayList<RecommendUser> getRecommendUsers() {
        return list;
    }

    public void setRecommendUsers(ArrayList<RecommendUser> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetRecommendResponse{" +
                "intervalMillis=" + intervalMillis +
                ", list=" + list +
                '}';
    }
}
