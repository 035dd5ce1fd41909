/*
 * Contains only an empty constructor and no stored state.
 */
package com.midenix.peanut.event;

public class VideoIdentifyEvent {


	public VideoIdentifyEvent() {
	}
}
