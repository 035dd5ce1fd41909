package com.midenix.peanut.model.bean;

public class Header {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
