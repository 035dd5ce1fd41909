/*
 * Wraps a single text field, commendReason, read and written through one getter and setter pair;
 * it is null when unset.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetReasonResponse extends BaseResponse {
    private String commendReason;

    public String getCommendReason() {
        return commendReason;
    }

    public void setCommendReason(String commendReason) {
        this.commendReason = commendReason;
    }
}
