/*
 * Like RefreshGirlRewardList, it has only an empty constructor and stores nothing.
 */
package com.midenix.peanut.event;

public class RefreshGirlRewardListTool {
	public RefreshGirlRewardListTool() {
	}
}
