package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class VistorCountResponse extends BaseResponse {

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
