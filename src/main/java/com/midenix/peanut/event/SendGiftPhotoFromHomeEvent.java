/*
 * Same shape as SendGiftPhotoEvent: one position int set at construction, with a getter and
 * setter.
 */
package com.midenix.peanut.event;

public class SendGiftPhotoFromHomeEvent {

	private int position;

	public SendGiftPhotoFromHomeEvent(int position) {
		this.position = position;
	}
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
