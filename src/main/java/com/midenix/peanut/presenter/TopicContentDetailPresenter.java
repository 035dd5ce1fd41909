/*
 * Backs a VideoDetailsActivity. Each public method fires one request through NetworkDataApi with
 * this presenter as the callback. onSuccess routes the reply by request path to the matching
 * activity method. The progress dialog is closed first on every success or failure. When the base
 * onSuccess returns true, the activity is not told about the reply.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.TopicContentDetail;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.VideoDetailsActivity;

public class TopicContentDetailPresenter extends Presenter {
    private VideoDetailsActivity activity;

    public TopicContentDetailPresenter(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    public void getTopicContentDetail(long topicId, int flag) {
        NetworkDataApi.getTopicContentDetail(topicId, this,flag);
    }

    public void likeTopicContent(long topicId) {
        NetworkDataApi.likeTopicContent(topicId, this);
    }
    public void delTopiccontentbyid(long topicId) {
        NetworkDataApi.delTopiccontentbyid(this, topicId);
    }

    public void beforeMsg(long userId, int flag) {
        NetworkDataApi.beforeMsg(userId, flag, this);
    }

    public void attent(long userId) {
        // The follow request takes the user id as a string, with 0 as the second argument.
        NetworkDataApi.follow(String.valueOf(userId), 0, this);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The dialog is closed before the base check, so it also goes away when the base class
        // consumes the reply.
        DialogUtils.closeProgressFragment();
        if (super.onSuccess(url, response)) {
            return true;
        }
        if (url.equals("/topic/getTopicContentDetail.gg")) {
                // The cast has no instanceof check, so it depends on this path always delivering a
                // TopicContentDetail. Any other type throws a ClassCastException.
                TopicContentDetail detail=(TopicContentDetail) response;
                activity.loadData(detail);
        } else if (url.equals("/topic/likeTopicContent.gg")) {
            // The activity is told about a like only when a reply exists and reports success.
            if (response != null) {
                if (response.isSuccessful()) {
                    activity.likeSuccess();
                }
            }
        } else if (url.equals("/topic/getTopicMsgQuestions.gg")) {
            activity.initQuestion();
        } else if (url.equals("/relationship/follow.gg")) {
            activity.attentSuccess();
        } else if (url.equals("/topic/delTopicContentById.gg")) {
            // The success flag is passed through so the activity handles both outcomes of the
            // delete.
            activity.onDeleteTopicResponse(response.isSuccessful());
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException he) {
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, he);
    }
}
