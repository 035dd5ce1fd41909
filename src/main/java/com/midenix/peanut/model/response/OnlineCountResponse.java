/*
 * Carries one integer, the online count, through a plain setter and getter with no validation.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class OnlineCountResponse extends BaseResponse
{
	private int onlineCount;

	public void setOnlineCount(int onlineCount)
	{
		this.onlineCount = onlineCount;
	}

	public int getOnlineCount()
	{
		return onlineCount;
	}
}
