/*
 * Has an empty constructor only; no fields are stored on instances.
 */
package com.midenix.peanut.event;

public class RefreshVisitAndAttentEvent {

	public RefreshVisitAndAttentEvent() {

	}

}
