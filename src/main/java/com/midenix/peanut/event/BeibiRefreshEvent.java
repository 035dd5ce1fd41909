/*
 * Holds one int, currentBeibi, set by the constructor; the setter may overwrite it, and nothing
 * checks its range.
 */
package com.midenix.peanut.event;

public class BeibiRefreshEvent {

	private int currentBeibi;
	public BeibiRefreshEvent(int currentBeibi) {
		super();
		this.currentBeibi = currentBeibi;
	}
	public int getCurrentBeibi() {
		return currentBeibi;
	}
	public void setCurrentBeibi(int currentBeibi) {
		this.currentBeibi = currentBeibi;
	}
	
	
}
