/*
 * Holds registration input: mobile number, verification code, password, a validate string and a
 * third-party id. The setters store values unchanged, so the password is kept in this object
 * exactly as it was passed.
 */
package com.midenix.peanut.model.request;

public class RegisterRequest {
    private String mobileNo;      //手机号码
    private String verificatioCode;//验证码
    private String password;    //密码
    /**
     * validate has no comment and sits beside verificatioCode; they are separate fields, each
     * written only by its own setter.
     */
    private String validate;
    private String thirdPartyId;//第三方登录时候用

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getVerificatioCode() {
        return verificatioCode;
    }

    public void setVerificatioCode(String verificatioCode) {
        this.verificatioCode = verificatioCode;

    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
