/*
 * Contract to start a request from a gift string plus start and end values, reporting via
 * callback.
 */
package com.midenix.peanut.model.reward;

import com.dalmerel.net.NetWorkCallBack;

public interface IRewardStartModel {
    void startHiGirl(String gift, int start, int end, NetWorkCallBack callBack);

}
