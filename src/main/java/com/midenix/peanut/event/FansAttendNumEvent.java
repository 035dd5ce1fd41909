/*
 * Holds one public boolean, isShow, copied from the constructor argument showorhide.
 */
package com.midenix.peanut.event;

public class FansAttendNumEvent {
	public boolean isShow;

	public FansAttendNumEvent(boolean showorhide) {
		isShow = showorhide;
	}

}
