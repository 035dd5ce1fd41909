/*
 * Pairs an int showType with a long spareTime; both fields are package-private, so same-package
 * code can also reach them without the accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetSpareTimeResponse extends BaseResponse{

    int showType;
    long spareTime;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getSpareTime() {
        return spareTime;
    }

    public void setSpareTime(long spareTime) {
        this.spareTime = spareTime;
    }
}
