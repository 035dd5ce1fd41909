/*
 * Adds the viewed user's id to the inherited width and height, whose setters cap values above 999
 * at 999.
 */
package com.midenix.peanut.model.request;

//查看他人礼物
public class GetUserReceiveGiftListRequest  extends ImageWidthAndHeightRequest{
    // 查看用户ID
    private String seeUserId;

    public String getSeeUserId() {
        return seeUserId;
    }

    public void setSeeUserId(String seeUserId) {
        this.seeUserId = seeUserId;
    }

}
