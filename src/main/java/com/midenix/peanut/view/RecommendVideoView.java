/*
 * Success and failure callbacks for loading a daily B2Q recommendation and for saying hi to it.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetDailyRecommendB2QResponse;

public interface RecommendVideoView {

    void onGetDailyRecommendB2QSuccess(GetDailyRecommendB2QResponse rsp);

    void onGetDailyRecommendB2QFailure();

    void sayHiDayRecommendSuccess();

    void sayHiDayRecommendFailure();

}
