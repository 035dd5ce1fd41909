package com.midenix.peanut.model.request;

public class GetOrderIDRequest {

    private int pId;
    private int type;

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
