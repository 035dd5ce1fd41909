/*
 * Implements IRewardStartModel by forwarding startHiGirl to NetworkDataApi, changing only the type
 * of the count argument.
 */
package com.midenix.peanut.model.impl.reward;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.reward.IRewardStartModel;
import com.midenix.peanut.net.NetworkDataApi;

public class RewardStartModelImpl implements IRewardStartModel {
    @Override
    public void startHiGirl(String topicName,int groupId,int count,NetWorkCallBack netWorkCallBack) {
        // count is sent as text through String.valueOf, so 5 goes over as "5" and -1 as "-1".
        NetworkDataApi.startHiGirl(topicName,groupId,String.valueOf(count),netWorkCallBack);
    }
}
