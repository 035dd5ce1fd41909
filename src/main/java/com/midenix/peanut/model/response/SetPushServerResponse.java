package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SetPushServerResponse extends BaseResponse {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
