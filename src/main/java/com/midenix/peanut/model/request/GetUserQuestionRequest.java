/*
 * Names the user whose questions are fetched, by a string id stored unchecked.
 */
package com.midenix.peanut.model.request;

public class GetUserQuestionRequest {
    private String lookUserId;  // 查看用户id

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

}
