/*
 * Holds a package-private progress int; the no-argument constructor leaves it at 0, while the
 * other constructor sets it.
 */
package com.midenix.peanut.event;

public class MeetBackEvent {
    int progress = 0;

    public MeetBackEvent() {

    }

    public MeetBackEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
