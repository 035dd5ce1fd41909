/*
 * Wraps one long redManUserId for the TriggerOneZhui call, and it reads 0 when unset.
 */
package com.midenix.peanut.model.request;

public class TriggerOneZhuiRequest {
    private long redManUserId;

    public long getRedManUserId() {
        return redManUserId;
    }

    public void setRedManUserId(long redManUserId) {
        this.redManUserId = redManUserId;
    }
}
