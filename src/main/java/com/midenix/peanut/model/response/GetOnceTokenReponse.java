/*
 * Carries one string onceToken behind a plain getter and setter. It is null until set and stored
 * as given.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetOnceTokenReponse extends BaseResponse{
    private String onceToken;//一次性key

    public String getOnceToken() {
        return onceToken;
    }

    public void setOnceToken(String onceToken) {
        this.onceToken = onceToken;
    }
}
