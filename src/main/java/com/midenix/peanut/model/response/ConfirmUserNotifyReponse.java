/*
 * Extends BaseResponse with a user icon string and an int vipLevel.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class ConfirmUserNotifyReponse extends BaseResponse {
    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * This field is declared after its accessors, which does not affect them, and it reads 0 when
     * absent.
     */
    private int vipLevel;
}
