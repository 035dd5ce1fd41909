/*
 * Loads the online users of a topic page by page and follows a user from that list, routing both
 * replies by endpoint path to the view. On failure, only the follow request notifies the view, and
 * every result is still decided by the base handler.
 */
package com.midenix.peanut.presenter.topic;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.topic.TopicOnlineModelImpl;
import com.midenix.peanut.model.response.topic.TopicOnlineUserResponse;
import com.midenix.peanut.model.topic.ITopicOnlineModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.view.topic.IOnlineView;

public class TopicOnlinePresenter extends BasePresenter {
    private IOnlineView view;
    private ITopicOnlineModel model;

    public TopicOnlinePresenter(IOnlineView view) {
        this.view = view;
        this.model = new TopicOnlineModelImpl();
    }

    public void getOnlineUserList(long topicUid,
                                  int start, long pageRows, long pageSets) {
        // start, pageRows and pageSets are handed to the model unchanged.
        this.model.getOnlineUserList(topicUid, start, pageRows, pageSets, this);
    }

    public void focus(String to, int source) {
        // The caller supplies the follow source directly, unlike TopicDetailPresenter, which sets
        // a shared constant and derives the number from the topic id.
        this.model.focus(to, source, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/dynamic/getOnlineUserList.gg")) {
            // There is no type check before this cast, so the reply on this path must be a
            // TopicOnlineUserResponse.
            TopicOnlineUserResponse topicOnlineUserResponse = (TopicOnlineUserResponse)response;
            view.loadData(topicOnlineUserResponse);
        } else if (url.equals("/relationship/follow.gg")) {
            this.view.focusSuccess();
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/relationship/follow.gg")) {
            view.focusFailture();
        }
        return super.onFailure(url, e);
    }
}
