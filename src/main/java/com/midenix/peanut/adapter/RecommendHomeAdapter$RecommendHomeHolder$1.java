package com.midenix.peanut.adapter;

import android.view.View;

import com.midenix.peanut.model.response.GetDailyRecommendResponse;

/**
 * Click handler holding the holder and the data entity that were current when it was created.
 */
final class RecommendHomeAdapter$RecommendHomeHolder$1 implements View.OnClickListener {

	final RecommendHomeAdapter.RecommendHomeHolder holder;
	final GetDailyRecommendResponse.ContentEntity.DataEntity entity;

	RecommendHomeAdapter$RecommendHomeHolder$1(final RecommendHomeAdapter.RecommendHomeHolder holder, final GetDailyRecommendResponse.ContentEntity.DataEntity entity) {
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v){
		// Passes the click to the holder's adapter with that entity, so it acts on the item bound
		// at creation time.
		RecommendHomeAdapter.access$3900(this.holder.adapter, this.entity);
	}

}
