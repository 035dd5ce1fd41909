/*
 * Wraps one ArrayList of RecommendNotesView entries behind a plain getter and setter. The list is
 * null until it is set, so check it before iterating.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RecommendNotesView;

import java.util.ArrayList;

public class RecommendNotesViewResponse extends BaseResponse
{
	private ArrayList<RecommendNotesView> recommendNotesViews;

	public ArrayList<RecommendNotesView> getRecommendNotesViews()
	{
		return recommendNotesViews;
	}

	public void setRecommendNotesViews(ArrayList<RecommendNotesView> recommendNotesViews)
	{
		this.recommendNotesViews = recommendNotesViews;
	}

}
