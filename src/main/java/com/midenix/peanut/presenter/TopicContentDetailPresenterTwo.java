/*
 * Backs a VideoDetailsActivityTwo. It fires detail, like, pre-message and follow requests through
 * NetworkDataApi with this presenter as the callback, and onSuccess dispatches each reply by path
 * to the activity. The progress dialog is closed first on every success or failure, and replies
 * the base class consumes stop there.
 */
package com.midenix.peanut.presenter;

import android.app.Activity;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.TopicContentDetail;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.VideoDetailsActivityTwo;

public class TopicContentDetailPresenterTwo extends Presenter {
    private VideoDetailsActivityTwo activity;

    public TopicContentDetailPresenterTwo(Activity activity) {
        // The constructor accepts any Activity but casts it at once. Passing anything other than a
        // VideoDetailsActivityTwo throws a ClassCastException here.
        this.activity = (VideoDetailsActivityTwo) activity;
    }

    public void getTopicContentDetail(long topicId, int flag) {
        NetworkDataApi.getTopicContentDetail(topicId, this,flag);
    }

    public void likeTopicContent(long topicId) {
        NetworkDataApi.likeTopicContent(topicId, this);
    }

    public void beforeMsg(long userId, int flag) {
        NetworkDataApi.beforeMsg(userId, flag, this);
    }

    public void attent(long userId) {
        NetworkDataApi.follow(String.valueOf(userId), 0, this);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        if (super.onSuccess(url, response)) {
            return true;
        }
        // The checks are separate ifs, not an else-if chain. The paths differ, so at most one
        // branch runs for a reply.
        if (url.equals("/topic/getTopicContentDetail.gg")) {
                TopicContentDetail detail=(TopicContentDetail) response;
                activity.loadData(detail);
        }
        if (url.equals("/topic/likeTopicContent.gg")) {
            // The instanceof test holds for any non-null reply, so success alone decides whether
            // likeSuccess is called.
            if (response != null && response instanceof BaseResponse) {
                if (response.isSuccessful()) {
                    activity.likeSuccess();
                }
            }
        }
        if (url.equals("/topic/getTopicMsgQuestions.gg")) {
            activity.initQuestion();
        }
        if (url.equals("/relationship/follow.gg")) {
            // A follow reply calls attentSuccess without checking the reply's success flag.
            activity.attentSuccess();
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException he) {
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, he);
    }
}
