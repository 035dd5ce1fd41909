/*
 * Empty constructor and no fields; only the class itself conveys anything.
 */
package com.midenix.peanut.event;

public class RewardFreeTimeEvent {

	public RewardFreeTimeEvent() {

	}
}
