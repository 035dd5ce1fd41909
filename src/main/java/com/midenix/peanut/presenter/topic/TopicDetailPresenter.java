/*
 * Backs the topic detail screen. It loads the topic's dynamic feed, likes an entry, follows a user
 * and fetches the online count, all through one model with this presenter as the callback.
 * onSuccess routes replies by endpoint path to view methods. Only a failed follow is reported back
 * to the view before the base failure handler runs, and both handlers end with the base handler's
 * result.
 */
package com.midenix.peanut.presenter.topic;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.topic.TopicDetailModelImpl;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.model.response.topic.TopicOnlineStatusResponse;
import com.midenix.peanut.model.topic.ITopicDetailModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.topic.ITopicDetailView;

public class TopicDetailPresenter extends BasePresenter {
    private ITopicDetailView view;
    private ITopicDetailModel model;

    public TopicDetailPresenter(ITopicDetailView view) {
        this.view = view;
        this.model = new TopicDetailModelImpl();
    }

    /**
     * start and limit are passed with pageRows and pageSets straight to the model as given.
     */
    public void loadData(long topicUid, int start,
                         int limit, long pageRows,
                         long pageSets) {
        model.getDynamicList(topicUid, start,
                limit, pageRows, pageSets, this);
    }

    public void likeOneDynamic(String dynamicUid, int topicId,
                               int type) {
        model
                .likeOneDynamic(dynamicUid, topicId, type, this);
    }

    public void focus(String to, String topicUid) {
        // Sets the shared static follow source to 7 before the request, so any later read of
        // Constants.SOURCE_TO_ATTENT sees 7 until something else overwrites it.
        Constants.SOURCE_TO_ATTENT = 7;
        try {
            // topicUid arrives as text: "42" is sent as 42, while a null, non-numeric or
            // out-of-int-range value such as "3000000000" throws and falls back to 0.
            model.focus(to, Integer.parseInt(topicUid), this);
        } catch (Exception e) {
            model.focus(to, 0, this);
        }

    }
    //获取在线人数
    public  void  getOnlineStatus(long uid){
        model.getOnlineStatus(uid,this);
    }
    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/dynamic/getDynamicListByTopic.gg")) {
            // The type check guards the cast, so a reply of another type on this path is ignored.
            if (response instanceof DynamicFeedResponse) {
                DynamicFeedResponse dynamicFeedResponse = (DynamicFeedResponse) response;
                view.loadData(dynamicFeedResponse);
            }
        } else if (url.equals("/topic/likeTopicContent.gg")) {
            // A like only closes the progress dialog; the view is not notified.
            DialogUtils.closeProgressFragment();
        } else if (url.equals("/relationship/follow.gg")) {
            this.view.focusSuccess();
        } else if (url.equals("/dynamic/getOnlineStatus.gg") && response instanceof TopicOnlineStatusResponse) {
            TopicOnlineStatusResponse onlineStatusResponse = (TopicOnlineStatusResponse) response;
            this.view.fillOnlieCount(onlineStatusResponse.getCount());
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/relationship/follow.gg")) {
            this.view.focusFailture();
        }
        return super.onFailure(url, e);
    }
}
