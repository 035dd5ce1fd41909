/*
 * Holds a single integer online flag from the server, exposed through a plain getter and setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class IsOnlineResponse extends BaseResponse
{
	private int isOnline;

	public int getIsOnline()
	{
		return isOnline;
	}

	public void setIsOnline(int isOnline)
	{
		this.isOnline = isOnline;
	}

}
