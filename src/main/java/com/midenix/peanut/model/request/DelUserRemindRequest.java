/*
 * Carries the id of the remind entry to delete; the setter stores it unchecked.
 */
package com.midenix.peanut.model.request;

public class DelUserRemindRequest {
    private String remindId;

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }
}
