/*
 * Carries one int value, myCharmValue, which defaults to 0 and accepts any int through its setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GfCharmResponse extends BaseResponse {
    /**
     * myCharmValue : 20
     */

    private int myCharmValue;

    public int getMyCharmValue() {
        return myCharmValue;
    }

    public void setMyCharmValue(int myCharmValue) {
        this.myCharmValue = myCharmValue;
    }
}
