/*
 * Describes a profile fetch: source page, viewed user, a reason string and the small and big image
 * sizes. The four size setters clip anything above 999 to 999 and pass smaller values, zero and
 * negatives through; the other fields are stored as given.
 */
package com.midenix.peanut.model.request;

public class GetUserInfoRequest {

    //来源页
    private int fromPage;
    //浏览用户ID
    private String lookUserId;
    //小图
    private int smallWidth;
    private int smallHeight;
    //大图
    private int bigWidth;
    private int bigHeight;
    /**
     * recReason is stored and returned unchanged, null included.
     */
    private String recReason;


    public int getFromPage() {
        return fromPage;
    }

    /**
     * fromPage accepts any int; nothing here limits it to known pages.
     */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getLookUserId() {
        return lookUserId;
    }

    public void setLookUserId(String lookUserId) {
        this.lookUserId = lookUserId;
    }

    public int getSmallWidth() {
        return smallWidth;
    }

    /**
     * Caps the width at 999; the height stays as set. For example, 1080 becomes 999.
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
     * The height follows the same cap as the width: 1920 is stored as 999, and 640 stays 640.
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
     * Same cap for the big height: exactly 999 is kept, and 1000 becomes 999.
     */
    public void setBigHeight(int bigHeight) {
        int imageHeight = bigHeight;
        if(bigHeight > 999)
            imageHeight = 999;
        this.bigHeight = imageHeight;
    }

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }
}
