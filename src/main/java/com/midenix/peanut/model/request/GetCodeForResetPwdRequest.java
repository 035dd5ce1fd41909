package com.midenix.peanut.model.request;

public class GetCodeForResetPwdRequest {

    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
