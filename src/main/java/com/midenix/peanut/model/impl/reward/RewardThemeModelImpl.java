/*
 * Implements IRewardThemeModel by handing getRewardThemes to NetworkDataApi.getRewardTheme; the
 * callback passed in receives whatever that call delivers.
 */
package com.midenix.peanut.model.impl.reward;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.reward.IRewardThemeModel;
import com.midenix.peanut.net.NetworkDataApi;

public class RewardThemeModelImpl implements IRewardThemeModel {
    @Override
    public void getRewardThemes(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getRewardTheme(netWorkCallBack);
    }
}
