/*
 * Carries an open id string and the int page the request came from, with a getter and a setter for
 * each.
 */
package com.midenix.peanut.model.request;

public class SetWeChatUidRequest {

    private int fromPage;
    private String openId;

    public void setFromPage(int fromPage){
        this.fromPage = fromPage;
    }

    public int getFromPage(){
        return fromPage;
    }


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

}
