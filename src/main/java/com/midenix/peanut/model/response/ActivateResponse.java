/*
 * Extends BaseResponse with two strings returned on activation, imserver and picUrls.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class ActivateResponse extends BaseResponse {

    private String imserver;
    /**
     * picUrls is one String, and any splitting into separate URLs is left to the caller.
     */
    private String picUrls;

    public String getImserver() {
        return imserver;
    }

    public void setImserver(String imserver) {
        this.imserver = imserver;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }
}
