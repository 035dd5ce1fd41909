/*
 * Carries one int userSwitch value for a service-switch request, and it reads 0 when unset.
 */
package com.midenix.peanut.model.request;

public class VipServiceSwitchRequest {

    private int userSwitch;

    public int getUserSwitch() {
        return userSwitch;
    }

    public void setUserSwitch(int userSwitch) {
        this.userSwitch = userSwitch;
    }

}
