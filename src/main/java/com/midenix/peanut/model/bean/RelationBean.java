/*
 * Holds three int values, freeCount, subTitle and source, behind getters and setters, with a
 * toString that prints all three.
 */
package com.midenix.peanut.model.bean;

public class RelationBean {
    private int freeCount;
    private int subTitle;
    private int source;

    public int getFreeCount() {
        return this.freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(int subTitle) {
        this.subTitle = subTitle;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Overrides Object.toString without the annotation; for example freeCount 2, subTitle 0 and
     * source 1 print as RelationBean{freeCount=2, subTitle=0, source=1}.
     */
    public String toString() {
        return "RelationBean{freeCount=" + this.freeCount + ", subTitle=" + this.subTitle + ", source=" + this.source + '}';
    }
}
