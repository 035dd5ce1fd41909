package com.midenix.peanut.model.bean;

import java.io.Serializable;

/**
 * 悬赏主题
 */
public class RewardTheme implements Serializable {

    private String guid;
    private String name;
    private int type;
    private int category;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
