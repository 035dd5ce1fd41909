/*
 * No state and an empty constructor; the class identity is its sole content.
 */
package com.midenix.peanut.event;

public class RefreshDmxEvent {
	public RefreshDmxEvent() {
	}
}
