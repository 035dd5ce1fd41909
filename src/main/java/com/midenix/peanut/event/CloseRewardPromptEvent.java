/*
 * Stateless class with just an empty constructor; instances carry nothing beyond their type.
 */
package com.midenix.peanut.event;

public class CloseRewardPromptEvent {
	public CloseRewardPromptEvent() {
	}
}
