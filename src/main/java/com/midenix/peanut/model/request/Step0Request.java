/*
 * Holds the first-step data: did, an int source value, sex, and a third-platform string.
 */
package com.midenix.peanut.model.request;

public class Step0Request {
    /**
     * did is public and has no accessors, so it is read and written directly, unlike the other
     * three fields.
     */
    public String did;
    private int from;
    private int sex;
    private String thirdPlatform;

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public void setThirdPlatform(String thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
