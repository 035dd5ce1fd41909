package com.midenix.peanut.model.bean;

public class ChatGif {

    private int id;
    private int imageIdSmall;  // 小图资源id
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageIdSmall() {
        return imageIdSmall;
    }

    public void setImageIdSmall(int imageIdSmall) {
        this.imageIdSmall = imageIdSmall;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
