package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class NewPointOrderResponse extends BaseResponse {

    private long point;

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }
}
