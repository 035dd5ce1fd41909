package com.midenix.peanut.model.response.topic;

import com.dalmerel.model.response.BaseResponse;

public class TopicOnlineStatusResponse extends BaseResponse {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
