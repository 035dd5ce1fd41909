/*
 * Names the user to remove from the black list by a string id, with no checks.
 */
package com.midenix.peanut.model.request;

public class DelBlackListRequest {
    private String blackUserId;

    public String getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }
}
