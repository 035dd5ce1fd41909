/*
 * Holds RecommendAreaUser entries in the public field list. The getter and setter named for
 * recommendAreaUsers read and write that same field, so both paths reach the same data.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RecommendAreaUser;

import java.util.ArrayList;

public class RecommendAreaUserResponse extends BaseResponse
{
	public ArrayList<RecommendAreaUser> list;

	public ArrayList<RecommendAreaUser> getRecommendAreaUsers()
	{
		return list;
	}

	public void setRecommendAreaUsers(ArrayList<RecommendAreaUser> recommendAreaUsers)
	{
		this.list = recommendAreaUsers;
	}
}
