/*
 * Carries one string, bigUrl, exposed through a getter and setter and left null when the response
 * does not set it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetUserBigIconResponse extends BaseResponse {

    /**
     * bigUrl : http://203.0.113.11:80/xxx
     */
    private String bigUrl;

    public String getBigUrl() {
        return bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }
}
