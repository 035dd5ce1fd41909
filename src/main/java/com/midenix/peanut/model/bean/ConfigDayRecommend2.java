package com.midenix.peanut.model.bean;

public class ConfigDayRecommend2 {

    private String content;
    private int bill;  // 贝币

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBill() {
        return bill;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }
}
