/*
 * Keeps no data and offers just a no-argument constructor.
 */
package com.midenix.peanut.event;

public class RewardMainChangeEvent {

	public RewardMainChangeEvent() {
	} 
}
