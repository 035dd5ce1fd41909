/*
 * Names the user to add to the black list by a string id, stored unchecked.
 */
package com.midenix.peanut.model.request;

public class SaveBlackListRequest {
    private String blackUserId;

    public String getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }
}
