/*
 * Builds RecyclerViews with a vertical LinearLayoutManager, using the context from
 * UIUtils.getContext.
 */
package com.midenix.peanut.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalmerel.common.utils.UIUtils;

/**
 * 功能作用：RecyclerViewUtil
 */
public class RecyclerViewUtil {

	public static void setLinearLayoutManager(RecyclerView mRecyclerView){
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(UIUtils.getContext());
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(mLayoutManager);
	}

	public static RecyclerView getDefaultRecyclerView(){
		RecyclerView mRecyclerView = new RecyclerView(UIUtils.getContext());
		// Turning off overscroll removes the edge effect shown at the ends of the list.
		mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		RecyclerViewUtil.setLinearLayoutManager(mRecyclerView);
		return mRecyclerView;
	}
}
