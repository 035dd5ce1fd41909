package com.midenix.peanut.model.request;

public class ReadMsgRequest {

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
