/*
 * Holds public fields of a sent item: mark, time, description, type and dimensions.
 */
package com.midenix.peanut.questions;

public class GeneralSendBean {

    public String mark;
    public long time;
    public String description;
    public int type;
    public int width;
    public int height;
}
