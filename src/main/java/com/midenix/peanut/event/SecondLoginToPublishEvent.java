/*
 * Only an empty constructor exists, so instances store nothing.
 */
package com.midenix.peanut.event;

public class SecondLoginToPublishEvent {

	public SecondLoginToPublishEvent() {
	}
}
