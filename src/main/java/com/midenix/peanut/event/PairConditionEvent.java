/*
 * Holds a type int. INTEREST (1), INFO (2) and FOLLOW (3) are declared for it, but neither the
 * constructor nor setType rejects other values.
 */
package com.midenix.peanut.event;

public class PairConditionEvent {
	public static final int INTEREST = 1;// 兴趣
	public static final int INFO = 2;// 信息
	public static final int FOLLOW = 3;// 关注

	private int type;

	public PairConditionEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
