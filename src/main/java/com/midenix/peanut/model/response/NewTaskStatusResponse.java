/*
 * Reports progress on a set of tasks as integer flags: one overall allFinish value plus one flag
 * each for date, auto reply, dynamic, hi and data completeness. All six are plain int properties
 * with no logic, and each defaults to 0 until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class NewTaskStatusResponse extends BaseResponse {

    /**
     * Overall flag read as sent; nothing here derives it from the per-task flags below.
     */
    private int allFinish;
    private int hasDate;
    private int hasAutoReply;
    private int hasDynamic;
    private int hasHi;
    private int isDataComplete;

    public int getAllFinish() {
        return allFinish;
    }

    public void setAllFinish(int allFinish) {
        this.allFinish = allFinish;
    }

    // 任务一 事项设置-加入情书页面，后面状态相同
    public int getHasDate() {
        return hasDate;
    }

    public void setHasDate(int hasDate) {
        this.hasDate = hasDate;
    }

    public int getHasAutoReply() {
        return hasAutoReply;
    }

    public void setHasAutoReply(int hasAutoReply) {
        this.hasAutoReply = hasAutoReply;
    }

    public int getHasDynamic() {
        return hasDynamic;
    }

    public void setHasDynamic(int hasDynamic) {
        this.hasDynamic = hasDynamic;
    }

    public int getHasHi() {
        return hasHi;
    }

    public void setHasHi(int hasHi) {
        this.hasHi = hasHi;
    }

    public int getIsDataComplete() {
        return isDataComplete;
    }

    public void setIsDataComplete(int isDataComplete) {
        this.isDataComplete = isDataComplete;
    }

}
