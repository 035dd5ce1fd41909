package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class PointResponse extends BaseResponse {

    private long point;
    private int isPtwx;

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public int getIsPtwx() {
        return isPtwx;
    }

    public void setIsPtwx(int isPtwx) {
        this.isPtwx = isPtwx;
    }
}
