/*
 * Builds and sends a login request with location, credentials and a stored device id.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ILogInModel;
import com.midenix.peanut.model.request.LoginRequest;
import com.midenix.peanut.model.response.LoginResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.SharePreferenceUtil;

public class LoginModeImpl implements ILogInModel {

    @Override
    public void login(double longitude, double latitude, String userId, String pwd,String version, NetWorkCallBack callBack) {
        LoginRequest request = new LoginRequest();
        // Reads "did" from shared preferences on each call, so the id saved most recently is used;
        // with nothing stored, an empty string is sent.
        request.did = SharePreferenceUtil.getString("did", "");
        request.setMobileNo(userId);
        request.setPassword(pwd);
        request.setLongitude(longitude);
        request.setLatitude(latitude);
        // The version argument is stored as the request's thirdPartyId.
        request.setThirdPartyId(version);
        NetworkDataApi.getInstance().login(request, LoginResponse.class, callBack);
    }
}
