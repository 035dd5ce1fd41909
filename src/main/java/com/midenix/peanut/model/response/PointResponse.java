package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class PointResponse extends BaseResponse {

    private int isSucceed;
    private long point;
    private int isPtwx;

    public int getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(int isSucceed) {
        this.isSucceed = isSucceed;
    }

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
