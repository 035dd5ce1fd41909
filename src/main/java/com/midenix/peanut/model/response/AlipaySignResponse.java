package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * result: 支付宝签约的完整url
 */
public class AlipaySignResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
