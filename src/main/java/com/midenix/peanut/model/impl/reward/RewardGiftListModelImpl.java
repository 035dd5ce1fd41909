/*
 * Implements IRewardGiftListModel by forwarding both gift-list calls to NetworkDataApi with
 * sendGift and the callback unchanged; these methods return nothing, so results arrive through the
 * callback.
 */
package com.midenix.peanut.model.impl.reward;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.reward.IRewardGiftListModel;
import com.midenix.peanut.net.NetworkDataApi;

public class RewardGiftListModelImpl implements IRewardGiftListModel {
    @Override
    public void getGiftList(int sendGift,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getRewardGiftList(sendGift,netWorkCallBack);
    }

    @Override
    public void getHiGirlGiftList(int sendGift,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getHiGirlGiftList(sendGift,netWorkCallBack);
    }
}
