/*
 * Identifies a collect entry to cancel by both the collected user's id and the collect id, each
 * stored as given, null included.
 */
package com.midenix.peanut.model.request;

public class CancelCollectRequest {
    private String collectUserId;
    private String collectId;

    public String getCollectUserId() {
        return collectUserId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }
}
