/*
 * Holds a fans count as a long, set by the constructor and replaceable through setFansCount.
 */
package com.midenix.peanut.event;

public class UpdateFansCountsEvent {

	private long fansCount;
	public long getFansCount() {
		return fansCount;
	}
	public void setFansCount(long fansCount) {
		this.fansCount = fansCount;
	}
	public UpdateFansCountsEvent(long count) {
		super();
		this.fansCount = count;
	}
}
