/*
 * Holds a tag int. NONE (0), WX_PAY_SUCCESS (1), ALI_PAY_SUCCESS (2) and BIND_WX_SUCCESS (3) are
 * declared for it. Neither the constructor nor setTag restricts the tag to those four values.
 */
package com.midenix.peanut.event;

public class RefreshUserDataEvent {

	public static final int NONE = 0X00;
	public static final int WX_PAY_SUCCESS = 0X01;
	public static final int ALI_PAY_SUCCESS = 0X02;
	public static final int BIND_WX_SUCCESS = 0X03;

	private int tag;

	public RefreshUserDataEvent(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
