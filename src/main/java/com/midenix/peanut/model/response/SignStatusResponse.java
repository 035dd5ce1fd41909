package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SignStatusResponse extends BaseResponse {

    private int isCanSign;  // 0: 无法签到
    private int signCount;

    public int getIsCanSign() {
        return isCanSign;
    }

    public void setIsCanSign(int isCanSign) {
        this.isCanSign = isCanSign;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
