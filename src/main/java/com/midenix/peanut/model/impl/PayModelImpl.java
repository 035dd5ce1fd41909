/*
 * Requests an order ID from the server for a given pId and type, parsed as GetOrderIDRespnse.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.GetOrderIDRequest;
import com.midenix.peanut.model.response.GetOrderIDRespnse;
import com.midenix.peanut.net.NetworkDataApi;

public class PayModelImpl {
    public PayModelImpl() {

    }

    public void getOrderID(int pId,int type,NetWorkCallBack netWorkCallBack){
        // Both ints go into the request unchecked, and the result reaches only the callback.
        GetOrderIDRequest getOrderIDRequest =new GetOrderIDRequest();
        getOrderIDRequest.setpId(pId);
        getOrderIDRequest.setType(type);
        NetworkDataApi.getInstance().getOrderID(getOrderIDRequest,GetOrderIDRespnse.class,netWorkCallBack);
    }
}
