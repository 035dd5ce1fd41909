/*
 * Two public arrays, name and srcIds; nothing keeps their lengths equal.
 */
package com.midenix.peanut.model.bean;

public class SetViewModel {
    public String[] name;
    public int[] srcIds;
}
