/*
 * Implements IRewardMainModel by passing both calls straight to the matching static NetworkDataApi
 * method with the caller's callback, so any result comes back only through that callback.
 */
package com.midenix.peanut.model.impl.reward;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.reward.IRewardMainModel;
import com.midenix.peanut.net.NetworkDataApi;

public class IRewardMainModelImpl implements IRewardMainModel {
    @Override
    public void getHiGirledV2(long topicId, NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getHiGirledV2(topicId,netWorkCallBack);
    }

    @Override
    public void getHiGirlingV2(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getHiGirlingV2(netWorkCallBack);
    }
}
