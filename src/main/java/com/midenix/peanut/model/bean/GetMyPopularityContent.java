package com.midenix.peanut.model.bean;

public class GetMyPopularityContent {

    private int count;
    private int poplarity;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPoplarity() {
        return poplarity;
    }

    public void setPoplarity(int poplarity) {
        this.poplarity = poplarity;
    }
}
