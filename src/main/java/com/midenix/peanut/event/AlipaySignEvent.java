/*
 * Wraps one Gift reference given at construction; the setter can swap it without any checks.
 */
package com.midenix.peanut.event;

import com.midenix.peanut.model.bean.Gift;

public class AlipaySignEvent {

	private Gift gift;

	public AlipaySignEvent(Gift gift) {
		super();
		this.gift = gift;
	}

	public Gift getGift() {
		return gift;
	}

	public void setGift(Gift gift) {
		this.gift = gift;
	}
	
}
