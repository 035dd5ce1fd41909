/*
 * Holds one guid string from the constructor, exposed by a getter and setter with no null check.
 */
package com.midenix.peanut.event;

public class RewardCommitEvent {

    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public RewardCommitEvent(String guid) {
        super();
        this.guid = guid;
    }
}
