/*
 * Contains nothing but an empty constructor, so instances hold no data.
 */
package com.midenix.peanut.event;

public class RefreshGirlRewardList {
	public RefreshGirlRewardList() {
	}
}
