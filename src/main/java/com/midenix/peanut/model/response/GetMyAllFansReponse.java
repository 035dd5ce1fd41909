package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetMyAllFansReponse extends BaseResponse {

    private List<Long> fans;

    public List<Long> getFans() {
        return fans;
    }

    public void setFans(List<Long> fans) {
        this.fans = fans;
    }
}
