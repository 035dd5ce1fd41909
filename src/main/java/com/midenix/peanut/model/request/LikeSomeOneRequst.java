/*
 * Carries a like sent to a user: the liked user's numeric id, a message and a guid, stored without
 * checks.
 */
package com.midenix.peanut.model.request;

public class LikeSomeOneRequst {
    private long likedUserId;
    private String message;
    private long guid;

    public long getLikedUserId() {
        return likedUserId;
    }

    public void setLikedUserId(long likedUserId) {
        this.likedUserId = likedUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * guid is a plain long that nothing here generates; it stays 0 until setGuid is called.
     */
    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }
}
