/*
 * Empty class with an explicit no-argument constructor; it stores nothing.
 */
package com.midenix.peanut.event;

public class HomeResumeEvent {
	public HomeResumeEvent() {
	}
}
