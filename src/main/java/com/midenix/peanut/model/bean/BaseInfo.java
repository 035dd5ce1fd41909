/*
 * Holds a single integer, beibi, read and written through a getter and setter.
 */
package com.midenix.peanut.model.bean;

public class BaseInfo {
    private int beibi;

    public int getBeibi() {
        return beibi;
    }

    public void setBeibi(int beibi) {
        this.beibi = beibi;
    }
}
