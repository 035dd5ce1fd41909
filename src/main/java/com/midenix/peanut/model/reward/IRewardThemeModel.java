/*
 * Contract for fetching reward themes, with the result delivered to a callback.
 */
package com.midenix.peanut.model.reward;

import com.dalmerel.net.NetWorkCallBack;

public interface IRewardThemeModel {
    void getRewardThemes(NetWorkCallBack callBack);
}
