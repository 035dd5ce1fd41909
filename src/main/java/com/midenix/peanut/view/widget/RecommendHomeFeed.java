package com.midenix.peanut.view.widget;

import android.content.Context;

import com.midenix.peanut.adapter.RecommendHomeAdapter;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.presenter.RecommendPresenter;
import com.midenix.peanut.view.RecommendView;

/**
 * Feeds the home tab's RecommendHomeLayout with the day's recommend cards (B2), the same cards
 * MakeRecommendActivity shows. A failed load leaves the carousel empty.
 */
public class RecommendHomeFeed implements RecommendView {

    private Context context;
    private RecommendHomeLayout recommendLayout;

    public RecommendHomeFeed(Context context, RecommendHomeLayout recommendLayout) {
        this.context = context;
        this.recommendLayout = recommendLayout;
        new RecommendPresenter(this).loadDataB2();
    }

    @Override
    public void getRecommendDataSuccess(GetDailyRecommendResponse.ContentEntity response) {
        if (null != response && null != response.getData()) {
            recommendLayout.setAdapter(new RecommendHomeAdapter(context, response.getData()));
        }
    }

    @Override
    public void getRecommendDataFailure() {

    }

    @Override
    public void sayHiToFourSuccess() {

    }

    @Override
    public void sayHiToFourFailure() {

    }
}
