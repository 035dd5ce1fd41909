package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetOrderIDRespnse extends BaseResponse {

    private String result;  // 支付参数

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
