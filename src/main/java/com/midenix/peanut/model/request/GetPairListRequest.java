/*
 * Holds the image height and width plus the isMore and isCreateN flags for a pair-list request,
 * each stored as given.
 */
package com.midenix.peanut.model.request;

public class GetPairListRequest {
    private int height;
    private int width;
    private int isMore;
    private int isCreateN;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * getWith and setWith read and write the width field; there is no getWidth or setWidth, and
     * unlike ImageWidthAndHeightRequest nothing here is capped at 999.
     */
    public int getWith() {
        return width;
    }

    public void setWith(int width) {
        this.width = width;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public int getIsCreateN() {
        return isCreateN;
    }

    public void setIsCreateN(int isCreateN) {
        this.isCreateN = isCreateN;
    }

}
