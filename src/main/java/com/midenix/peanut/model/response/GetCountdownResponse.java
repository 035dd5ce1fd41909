/*
 * Response with two values, an int isfree and a long countdown. Both default to zero and are
 * stored exactly as given to their setters.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetCountdownResponse extends BaseResponse{
	private int isfree;
	
	private long countdown;

	public int getIsfree() {
		return isfree;
	}

	public void setIsfree(int isfree) {
		this.isfree = isfree;
	}

	public long getCountdown() {
		return countdown;
	}

	public void setCountdown(long countdown) {
		this.countdown = countdown;
	} 
	
}
