/*
 * Result of a sign-in as three int counters, each documented on its field. All three default to 0
 * until set, and nothing here validates or sums them.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SignResponse extends BaseResponse
{

	/**
	 * 签到次数
	 */
	private int signCount;

	/**
	 * 增加的人气数额
	 */
	private int addPopularity;

	/**
	 * 增加的积分数额
	 */
	private int addPoint;

	public int getSignCount()
	{
		return signCount;
	}

	public void setSignCount(int signCount)
	{
		this.signCount = signCount;
	}

	public int getAddPopularity()
	{
		return addPopularity;
	}

	public void setAddPopularity(int addPopularity)
	{
		this.addPopularity = addPopularity;
	}

	public int getAddPoint()
	{
		return addPoint;
	}

	public void setAddPoint(int addPoint)
	{
		this.addPoint = addPoint;
	}

}
