/*
 * Carries the one user id to collect, stored and returned unchanged.
 */
package com.midenix.peanut.model.request;

public class CollectRequest {

	private String collectUserId;

	public String getCollectUserId() {
		return collectUserId;
	}

	public void setCollectUserId(String collectUserId) {
		this.collectUserId = collectUserId;
	}

}
