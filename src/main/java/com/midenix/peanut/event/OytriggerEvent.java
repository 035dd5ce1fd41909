/*
 * Stateless class with only an empty constructor; it holds nothing.
 */
package com.midenix.peanut.event;

public class OytriggerEvent {
	public OytriggerEvent() {
	}
}
