/*
 * Requests the user's postcard data, parsed as PostcardResponse.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.response.PostcardResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.HashMap;

public class MyPostcardModelImpl {

    public MyPostcardModelImpl() {

    }

    public void getMyPostcardData(NetWorkCallBack netWorkCallBack) {
        // The map is sent empty, so the request carries no parameters of its own.
        HashMap<String, Object> paramDatas = new HashMap<String, Object>();

        NetworkDataApi.getInstance().loadPostcardData(paramDatas, PostcardResponse.class, netWorkCallBack);
    }
}
