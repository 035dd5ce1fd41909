/*
 * Requests recommendation data and turns the reply's error code into one of three view states: a
 * pay interception, an empty state with an interval, or a filled list. The base Presenter sees
 * each reply first and may consume it. Every later path returns true, so the network layer treats
 * the reply as handled.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GetPraiseRecommendResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IPraiseRecommendView;

import java.util.HashMap;
import java.util.Map;

public class PraiseRecommendPresenter extends Presenter {
    private IPraiseRecommendView praiseRecommendView;

    public PraiseRecommendPresenter(IPraiseRecommendView view) {
        this.praiseRecommendView = view;
    }

    /**
     * 获得推荐数据
     */
    public void getPraiseRecommend(int isMore) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A fixed 70 by 70 size goes with every request; isMore is forwarded unchanged.
        map.put("width", 70);
        map.put("height", 70);
        map.put("isMore", isMore);
        NetworkDataApi.getInstance().getPraiseRecommend(map, this);
    }

    @Override
    public boolean onStart(String tag) {
        return super.onStart(tag);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse response) {
        if (super.onSuccess(tag, response)) {
            return true;
        }
        if (tag.equals("/main/getRecommend.gg") && response instanceof GetPraiseRecommendResponse) {
            GetPraiseRecommendResponse resp = (GetPraiseRecommendResponse) response;
            // -71, -60 and 0 are the only codes acted on. Any other code leaves the view
            // unchanged.
            if (resp.getErrorCode() == -71) {
                praiseRecommendView.payIntercept();
            } else if (resp.getErrorCode() == -60) {
                praiseRecommendView.setEmpty(resp.intervalMillis);
            } else if (resp.getErrorCode() == 0) {
                // Code 0 with a null list falls back to the same empty state as -60, still passing
                // intervalMillis.
                if (resp.list != null) {
                    LogUtil.i(TAG, "the recommend list size is :: " + resp.list.size());
                    LogUtil.i(TAG, "cutdown time is ::" + resp.intervalMillis);
                    praiseRecommendView.updateData(resp.intervalMillis, resp.selectRCount, resp.list);
                } else {
                    praiseRecommendView.setEmpty(resp.intervalMillis);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException e) {
        return super.onFailure(tag, e);
    }

}
