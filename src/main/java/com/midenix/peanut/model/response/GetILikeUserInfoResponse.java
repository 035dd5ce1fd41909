/*
 * Wraps one GetILikeUserInfoBean in a response through a plain getter and setter. The field is
 * null until the setter runs.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.GetILikeUserInfoBean;

public class GetILikeUserInfoResponse extends BaseResponse{
    private GetILikeUserInfoBean likeUserInfo;

    public GetILikeUserInfoBean getLikeUserInfo() {
        return likeUserInfo;
    }

    public void setLikeUserInfo(GetILikeUserInfoBean likeUserInfo) {
        this.likeUserInfo = likeUserInfo;
    }
}
