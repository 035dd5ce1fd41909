/*
 * Names whose medal list to fetch through one string user id.
 */
package com.midenix.peanut.model.request;

public class GetMedalListRequest {
    private String seeUserId;

    public String getSeeUserId() {
        return seeUserId;
    }

    public void setSeeUserId(String seeUserId) {
        this.seeUserId = seeUserId;
    }
}
