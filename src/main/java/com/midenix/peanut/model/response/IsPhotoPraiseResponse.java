/*
 * Returns one integer saying whether a photo has already been praised, with no logic beyond its
 * accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class IsPhotoPraiseResponse extends BaseResponse {
    private int isPraise;//是否点过赞，目前仅仅用于普通认证中的头像

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
