package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class RegisterResponse extends BaseResponse {

    private String userId;
    private String token;
    private String regStep;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegStep() {
        return regStep;
    }

    public void setRegStep(String regStep) {
        this.regStep = regStep;
    }
}
