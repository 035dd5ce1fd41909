/*
 * Declares a no-argument success callback for binding and a failure callback that receives the
 * BaseResponse.
 */
package com.midenix.peanut.view;

import com.dalmerel.model.response.BaseResponse;

public interface FriendsCircleView {
    public void bindPtwcSuccess();
    public void bindPtwcFailure(BaseResponse response);

}
