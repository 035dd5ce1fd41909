/*
 * Carries one integer, bei, reachable both as a public field and through a getter and setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * 表示感兴趣
 */
public class SayInterestHailResponse extends BaseResponse {

    public int bei;

    public int getBei() {
        return bei;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }
}
