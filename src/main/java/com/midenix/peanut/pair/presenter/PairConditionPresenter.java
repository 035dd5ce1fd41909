/*
 * Starts topic requests through NetworkDataApi with this presenter as the callback, then sends
 * each successful reply to the owning fragment according to its request path. getTopicList,
 * getDefaultTopic and getAllTopic each start one request. onSuccess matches the path, casts the
 * response to the type expected for it and calls the matching fragment loader, then defers to
 * BasePresenter.
 */
package com.midenix.peanut.pair.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.pair.fragment.PairConditionFragment;
import com.midenix.peanut.presenter.BasePresenter;

public class PairConditionPresenter extends BasePresenter {
    /**
     * Receives every loaded result, so it must be set before any reply arrives.
     */
    PairConditionFragment fragment;

    public PairConditionPresenter(PairConditionFragment fragment) {
        this.fragment = fragment;
    }

    public void getTopicList(int topicType) {
        NetworkDataApi.getInstance();
        NetworkDataApi.getTopicDymamicList(this, topicType);
    }

    public void getDefaultTopic(int topicId) {
        NetworkDataApi.getInstance().getListByTopicId(topicId, this);
    }

    public void getAllTopic() {
        NetworkDataApi.getAllTopic(this);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // A matched path whose response has a different type throws ClassCastException at the
        // cast. Paths that match none of these branches go straight to the base handler.
        if (url.equals("/dynamic/getTopicList.gg")) {
            DynamicTopicListResponse dynamicTopicListResponse = (DynamicTopicListResponse) response;
            fragment.onLoadDynamicTopic(dynamicTopicListResponse);
        } else if (url.equals("/dynamic/getListByTopicId.gg")) {
            DynamicTopicListResponse dynamicTopicListResponse = (DynamicTopicListResponse) response;
            fragment.onLoadDefaultTopic(dynamicTopicListResponse);
        } else if (url.equals("/topic/getAllTopic.gg")) {
            GetTopicListNewResponse topicListResponse = (GetTopicListNewResponse) response;
            fragment.onLoadAllTopic(topicListResponse);
        }
        // Runs for every path, matched or not, and its result becomes this method's return value.
        return super.onSuccess(url, response);
    }

}
