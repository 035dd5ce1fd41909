/*
 * Wraps the VIP switch value in a request and sends it to NetworkDataApi, declaring CommonResponse
 * as the expected result.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.VipServiceSwitchRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

/**
 * function:vip服务开关设置数据处理
 */
public class VipServiceSwitchModelImpl {
    /**
     * The isVip value is written to the request's userSwitch field without any check.
     */
    public void vipServiceToggle(int isVip,NetWorkCallBack netWorkCallBack){
        VipServiceSwitchRequest vipServiceSwitchRequest = new VipServiceSwitchRequest();
        vipServiceSwitchRequest.setUserSwitch(isVip);
        NetworkDataApi.getInstance().vipServiceSwitch(vipServiceSwitchRequest, CommonResponse.class,netWorkCallBack);
    }
}
