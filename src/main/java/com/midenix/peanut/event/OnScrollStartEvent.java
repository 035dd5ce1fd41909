/*
 * Holds one int state fixed at construction, and getState is the only accessor.
 */
package com.midenix.peanut.event;

public class OnScrollStartEvent {
	private int state;

	public OnScrollStartEvent(int state) {
		this.state=state;
	}

	public int getState() {
		return state;
	}
}
