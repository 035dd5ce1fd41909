/*
 * Connects the topic detail screen to topic feed requests: getTopicList starts an asynchronous
 * fetch with this model as the callback, while getTopicListImme returns a response straight to the
 * caller. Responses from the last-discover topic endpoint go to the view's onTopicListResponse,
 * and a failure shows a toast and passes null instead.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.response.TopicContentFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.TopicCategoryDetailActivityNew;

public class TopicCategoryNewModel extends LibraryModel<TopicCategoryDetailActivityNew> {

    public TopicCategoryNewModel(TopicCategoryDetailActivityNew view) {
        super(view);
    }

    public void getTopicList(int topicId,int pageSize) {
        NetworkDataApi.getDiscoverByTopicNotify(topicId, pageSize, this);
    }


    public TopicContentFeedResponse getTopicListImme(int topicId,int pageSize) {
        return NetworkDataApi.getDiscoverByTopicImmeNotify(topicId,pageSize);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        super.onSuccess(url, response);
        // Only this endpoint reaches the view; for any other URL the callback just closes the
        // progress dialog and returns false.
        if (url.equals("/topic/getDiscoverByTopicLast.gg")) {
            mView.onTopicListResponse((TopicContentFeedResponse) response);
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/topic/getDiscoverByTopicLast.gg")) {
            UIUtils.showToast("加载数据异常");
            mView.onTopicListResponse(null);
        }

        return super.onFailure(url, e);
    }


}
