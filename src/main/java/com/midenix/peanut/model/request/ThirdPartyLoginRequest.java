/*
 * Wraps a single third-party id string, with one getter and setter, for a login request.
 */
package com.midenix.peanut.model.request;

public class ThirdPartyLoginRequest {

    private String thirdPartyId;

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

}
