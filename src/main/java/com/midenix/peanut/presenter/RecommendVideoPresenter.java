/*
 * Fetches the B2Q recommendation for one user and sends a day-recommend greeting carrying a URL,
 * passing this presenter to the network API as the callback. Replies are routed by request path to
 * RecommendVideoView callbacks. Transport failures on either path use the same failure callbacks
 * as unsuccessful replies.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GetDailyRecommendB2QResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.RecommendVideoView;

public class RecommendVideoPresenter extends Presenter {

    private RecommendVideoView view;

    public RecommendVideoPresenter(RecommendVideoView view) {
        this.view = view;
    }

    public void getDailyRecommendB2Q(long uid) {
        NetworkDataApi.getInstance().getDailyRecommendB2Q(uid, this);
    }

    public void sayHiDayRecommend(long uid, String url) {
        NetworkDataApi.getInstance().sayHiDayRecommend(uid, url, this);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        if ("/topic/getDailyRecommendB2Q.gg".equals(url)) {
            if (res instanceof GetDailyRecommendB2QResponse) {
                GetDailyRecommendB2QResponse getDailyRecommendB2QResponse = (GetDailyRecommendB2QResponse) res;
                // Success needs both the expected response type and isSucceed equal to 1; the
                // whole response object is then handed to the view.
                if (1 == getDailyRecommendB2QResponse.getIsSucceed()) {
                    view.onGetDailyRecommendB2QSuccess(getDailyRecommendB2QResponse);
                } else {
                    view.onGetDailyRecommendB2QFailure();
                }
            } else {
                view.onGetDailyRecommendB2QFailure();
            }
        } else if ("/msg/sayHiDayRecommend.gg".equals(url)) {
            // Greeting success is judged by a status of 1 alone.
            if (res.getStatus() == 1) {
                view.sayHiDayRecommendSuccess();
            } else {
                view.sayHiDayRecommendFailure();
            }

        }

        // The parent result is returned unchanged whichever branch ran.
        return super.onSuccess(url, res);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if ("/topic/getDailyRecommendB2Q.gg".equals(url))
            view.onGetDailyRecommendB2QFailure();
        else if ("/msg/sayHiDayRecommend.gg".equals(url)) {
            view.sayHiDayRecommendFailure();
        }
        return super.onFailure(url, e);
    }
}
