/*
 * Carries two independent lists: recommended users as UserView and recommended notes as
 * RecommendNotesView. The accessor names differ from the field names, so getRecommendUsers and
 * getRecommendNotes read userList and notesList. Either list may be null when it is not set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RecommendNotesView;
import com.midenix.peanut.model.bean.UserView;

import java.util.ArrayList;

public class RecommendResponse extends BaseResponse
{
	private ArrayList<UserView> userList;
	private ArrayList<RecommendNotesView> notesList;

	public ArrayList<UserView> getRecommendUsers()
	{
		return userList;
	}

	public void setRecommendUsers(ArrayList<UserView> recommendUsers)
	{
		this.userList = recommendUsers;
	}

	public ArrayList<RecommendNotesView> getRecommendNotes()
	{
		return notesList;
	}

	public void setRecommendNotes(ArrayList<RecommendNotesView> recommendNotes)
	{
		this.notesList = recommendNotes;
	}
}
