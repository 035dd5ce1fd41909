/*
 * Response carrying a single int alipaySign, zero by default and stored exactly as the setter
 * receives it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetMyAlipaySignResponse extends BaseResponse {
    private int alipaySign;

    public int getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(int alipaySign) {
        this.alipaySign = alipaySign;
    }
}
