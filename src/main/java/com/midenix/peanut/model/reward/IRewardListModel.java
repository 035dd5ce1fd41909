/*
 * Contract for fetching the reward list, with the result reported through a callback.
 */
package com.midenix.peanut.model.reward;

import com.dalmerel.net.NetWorkCallBack;

public interface IRewardListModel {
    void getRewardList(NetWorkCallBack callBack);
}
