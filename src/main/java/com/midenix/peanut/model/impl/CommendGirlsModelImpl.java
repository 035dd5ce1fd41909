/*
 * Loads the list of recommended users and sends the group hello through NetworkDataApi, handing
 * each reply to the caller's callback.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.CommendGirlsModel;
import com.midenix.peanut.model.request.SayGroupHelloRequest;
import com.midenix.peanut.model.response.GetCommendGirlResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class CommendGirlsModelImpl implements CommendGirlsModel {

    @Override
    public void getCommendGirlsList(NetWorkCallBack callBack) {
        // Calls static methods on NetworkDataApi instead of going through getInstance(), as most
        // other model classes here do.
        NetworkDataApi.getCommendGirl(GetCommendGirlResponse.class,callBack);
    }

    @Override
    public void sayGroupHello(SayGroupHelloRequest request,NetWorkCallBack callBack) {
        // The request is passed on as given, and no response class is named.
        NetworkDataApi.sayGroupHello(request, callBack);
    }
}
