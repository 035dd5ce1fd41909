/*
 * Carries a mobile number, a verification code and the isBand flag for a phone-binding call; the
 * accessors store and return values without checks.
 */
package com.midenix.peanut.model.request;

public class BindleMobileRequest {
    private String mobileNo;
    private String validate;//验证码
    private int isBand;//0代绑定 1为修改绑定

    public int getIsBand() {
        return isBand;
    }

    /**
     * Any int is stored here; only 0 and 1 have a meaning in the field comment.
     */
    public void setIsBand(int isBand) {
        this.isBand = isBand;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
