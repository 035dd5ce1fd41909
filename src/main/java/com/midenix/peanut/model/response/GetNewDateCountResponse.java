/*
 * Response with a single int newCount, zero by default and passed through its getter and setter
 * unchanged.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetNewDateCountResponse extends BaseResponse {
	
	private int newCount;

	public int getNewCount() {
		return newCount;
	}

	public void setNewCount(int newCount) {
		this.newCount = newCount;
	}
}
