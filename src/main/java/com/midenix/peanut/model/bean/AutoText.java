/*
 * Plain holder of three public string fields with no behavior attached.
 */
package com.midenix.peanut.model.bean;

public class AutoText {
    public String mongoId;
    public String dateTime;
    public String dateType;
}
