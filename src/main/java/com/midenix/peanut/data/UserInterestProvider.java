package com.midenix.peanut.data;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

/**
 * Saves the profile items the user picks on the select screens (height, weight, income, purpose,
 * birthday, native place, occupation) through /space/updateUserInfo.gg.
 */
public class UserInterestProvider {

    public static void updateUser(UpdateUserInfoRequest request, Class<CommonResponse> responseClass, NetWorkCallBack back) {
        NetworkDataApi.getInstance().updateUserInfo(request, responseClass, back);
    }
}
