package com.midenix.peanut.model.request;

public class UpdateUserSignRequest {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
