/*
 * Pairs an integer id with a name; both constructors leave isCheck false.
 */
package com.midenix.peanut.model.bean;

public class IdAndName {
    public int id;
    public String name;
    public boolean isCheck;     // 是否选中的标识

    public IdAndName() {
    }

    public IdAndName(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
