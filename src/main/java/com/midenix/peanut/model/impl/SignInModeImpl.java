/*
 * Handles phone sign-up. getCode sends a mobile number to request a validation code. regist then
 * sends the number, that code, a password and a third-party id to register.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ISignInModel;
import com.midenix.peanut.model.request.RegisterRequest;
import com.midenix.peanut.model.response.RegisterResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class SignInModeImpl implements ISignInModel {
    @Override
    public void getCode (String mobileNo, NetWorkCallBack netWorkCallBack) {
        // Reuses RegisterRequest with only the mobile number set, leaving the other fields at
        // their defaults.
        RegisterRequest request = new RegisterRequest();
        request.setMobileNo(mobileNo);
        NetworkDataApi.getInstance().validate(request, RegisterResponse.class, netWorkCallBack);
    }

    @Override
    public void regist (String mobileNo, String validate, String password,String thirdPartyId,NetWorkCallBack netWorkCallBack){
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setMobileNo(mobileNo);
        registerRequest.setValidate(validate);
        registerRequest.setPassword(password);
        // thirdPartyId is passed as given, with no check here for null or empty values.
        registerRequest.setThirdPartyId(thirdPartyId);
        NetworkDataApi.getInstance().register(registerRequest, RegisterResponse.class, netWorkCallBack);
    }

}
