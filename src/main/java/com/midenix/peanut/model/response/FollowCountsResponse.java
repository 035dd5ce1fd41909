/*
 * Extends BaseResponse with an int count and a long now value, each with a plain getter and
 * setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class FollowCountsResponse extends BaseResponse {
    private int count;
    private long now;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }
}
