package com.dalmerel.model;

/**
 * A job HeartbeatManager runs every intervalMillis, keyed by tag.
 */
public abstract class HeartbeatRequst {
    public String tag;
    public long intervalMillis;
    /**
     * When the job last ran; HeartbeatManager keeps it.
     */
    public long lastTriggerAt;

    public HeartbeatRequst(String tag, long intervalMillis) {
        this.tag = tag;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Runs on HeartbeatManager's worker thread.
     */
    public abstract void onHeartBack(String tag);
}
