/*
 * Success and failure callbacks for loading daily recommend content and for saying hi to four
 * users.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetDailyRecommendResponse;

public interface RecommendView {
    void getRecommendDataSuccess(GetDailyRecommendResponse.ContentEntity content);

    void getRecommendDataFailure();

    void sayHiToFourSuccess();

    void sayHiToFourFailure();
}
