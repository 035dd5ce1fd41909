/*
 * Holds a tag int. NONE (0), EXCHANGE_HISTORY (1) and EXCHANGE_MONEY (2) are declared for it, but
 * the constructor and setter accept any value.
 */
package com.midenix.peanut.event;

public class PursePointEvent {

	public static final int NONE = 0X00;
	public static final int EXCHANGE_HISTORY = 0X01;
	public static final int EXCHANGE_MONEY = 0X02;

	private int tag;

	public PursePointEvent(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
