package com.midenix.peanut.model.request;

public class GetSimpleUserInfoRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
