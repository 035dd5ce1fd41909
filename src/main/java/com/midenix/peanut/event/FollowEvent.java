/*
 * Pairs a follow flag with a user id string; both are fixed by the constructor, since no setters
 * exist.
 */
package com.midenix.peanut.event;

public class FollowEvent {
	private boolean follow;
	private String userId;

	public FollowEvent(boolean follow, String userId) {
		this.follow = follow;
		this.userId = userId;
	}

	public boolean isFollow() {
		return follow;
	}

	public String getUserId() {
		return userId;
	}
}
