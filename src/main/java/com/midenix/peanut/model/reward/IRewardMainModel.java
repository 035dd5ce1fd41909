/*
 * Contract with two callback-based fetches, one taking no arguments and one keyed by a user id.
 */
package com.midenix.peanut.model.reward;

import com.dalmerel.net.NetWorkCallBack;

public interface IRewardMainModel {
    void getHiGirlingV2(NetWorkCallBack callBack);
    void getHiGirledV2(long userId,NetWorkCallBack callBack);
}
