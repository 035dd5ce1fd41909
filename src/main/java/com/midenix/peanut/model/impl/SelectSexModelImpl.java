/*
 * Sends the step-0 sign-in request with the chosen sex, source and third-party platform, parsed as
 * Step0Reponse.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.Step0Request;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.SharePreferenceUtil;

public class SelectSexModelImpl {
    public SelectSexModelImpl() {

    }

    public void getStep0Data(int sex, int from, String thirdPlatform, NetWorkCallBack netWorkCallBack) {
        Step0Request step0Request = new Step0Request();
        step0Request.setSex(sex);
        step0Request.setFrom(from);
        step0Request.setThirdPlatform(thirdPlatform);
        // did is read from shared preferences on every call, falling back to the given default
        // when nothing is stored under that key.
        step0Request.did = SharePreferenceUtil.getString("did", "");
        NetworkDataApi.getInstance().siginStep0(step0Request, Step0Reponse.class, netWorkCallBack);
    }
}
