/*
 * Forwards a visitor-list request built by the caller to NetworkDataApi unchanged, so the caller
 * must set any request fields, and the result arrives through the callback.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.GetVisitorRequest;
import com.midenix.peanut.net.NetworkDataApi;

public class RecentVisitorModelImpl {
    public void getVistorList(GetVisitorRequest getVisitorRequest, NetWorkCallBack response) {
        NetworkDataApi.getInstance().getVisitorList(getVisitorRequest, response);
    }
}
