/*
 * Holds the requested small and big image sizes for the user-info call. All four setters clip
 * values above 999 down to 999 and keep anything else, zero and negatives included; the getters
 * return the stored value.
 */
package com.midenix.peanut.model.request;

public class GetMeUserInfoRequest {

    //小图
    private int smallWidth;
    private int smallHeight;
    //大图
    private int bigWidth;
    private int bigHeight;

    public int getSmallWidth() {
        return smallWidth;
    }

    /**
     * Caps the width at 999; the height stays as set. For example, 1200 becomes 999.
     */
    public void setSmallWidth(int smallWidth) {
        int imageWidth = smallWidth;
        if(smallWidth > 999)
            imageWidth = 999;
        this.smallWidth = imageWidth;
    }

    public int getSmallHeight() {
        return smallHeight;
    }

    /**
     * The height is capped in the same way: 2000 is stored as 999, while 999 and 480 pass through
     * unchanged.
     */
    public void setSmallHeight(int smallHeight) {
        int imageHeight = smallHeight;
        if(smallHeight > 999)
            imageHeight = 999;
        this.smallHeight = imageHeight;
    }

    public int getBigWidth() {
        return bigWidth;
    }

    /**
     * The big image follows the same rule.
     */
    public void setBigWidth(int bigWidth) {
        int imageWidth = bigWidth;
        if(bigWidth > 999)
            imageWidth = 999;
        this.bigWidth = imageWidth;
    }

    public int getBigHeight() {
        return bigHeight;
    }

    /**
     * Same cap for the big height, so 1500 becomes 999.
     */
    public void setBigHeight(int bigHeight) {
        int imageHeight = bigHeight;
        if(bigHeight > 999)
            imageHeight = 999;
        this.bigHeight = imageHeight;
    }
}
