package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class EstablishInfoResponse extends BaseResponse {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
