/*
 * Implements IRewardListModel by forwarding getRewardList to NetworkDataApi.getRewardList with the
 * caller's callback, which receives the result.
 */
package com.midenix.peanut.model.impl.reward;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.reward.IRewardListModel;
import com.midenix.peanut.net.NetworkDataApi;

public class RewardListModelImpl implements IRewardListModel {
    @Override
    public void getRewardList(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getRewardList(netWorkCallBack);
    }
}
