package com.midenix.peanut.model.request;

public class InviteUploadPicRequest {

    private String toUserId;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
