/*
 * Carries two int counts, myActiveCount and myCount, each with a plain getter and setter and
 * defaulting to 0.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GfActiveResponse extends BaseResponse {
    /**
     * myActiveCount : 30
     * myCount : 40
     */

    private int myActiveCount;
    /**
     * No relation between the two counts is enforced here; each is stored as given.
     */
    private int myCount;

    public int getMyActiveCount() {
        return myActiveCount;
    }

    public void setMyActiveCount(int myActiveCount) {
        this.myActiveCount = myActiveCount;
    }

    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }
}
