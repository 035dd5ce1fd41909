/*
 * Carries a single CommonQAView in a response through a plain getter and setter with no checks,
 * and the value is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CommonQAView;

public class GetCommonQAResponse extends BaseResponse {
    private CommonQAView commonQAView;

    public CommonQAView getCommonQAView() {
        return commonQAView;
    }

    public void setCommonQAView(CommonQAView commonQAView) {
        this.commonQAView = commonQAView;
    }
}
