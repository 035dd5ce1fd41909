/*
 * Forwards two calls to the shared NetworkDataApi instance and passes along only the callback.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.response.GetUserTermResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class WelecomModelimpl {

    /**
     * Only this call names a response class, GetUserTermResponse.
     */
    public void getUserTerm(NetWorkCallBack netWorkCallBack){
        NetworkDataApi.getInstance().getUserTerm(GetUserTermResponse.class,netWorkCallBack);
    }
    /**
     * Takes no data from the caller.
     */
    public void uploadActivateData(NetWorkCallBack netWorkCallBack){
        NetworkDataApi.getInstance().uploadActivate(netWorkCallBack);
    }
}
