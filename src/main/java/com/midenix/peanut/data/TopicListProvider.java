package com.midenix.peanut.data;

import android.support.annotation.Nullable;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.request.GetTopicListRequest;
import com.midenix.peanut.model.response.GetTopicListResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The topics a dynamic can be posted into (/topic/getTopicList.gg), loaded anew by each
 * getTopicList, so a topic opened since shows. A callback registered through getInstance is told
 * the list when the reply comes (null on failure), and is then dropped; a call while a load runs
 * waits for that load.
 */
public class TopicListProvider extends LibraryModel<TopicListProvider.ITopiclistCallBack> {

    private static final TopicListProvider instance = new TopicListProvider();
    private static final ConcurrentMap<String, ITopiclistCallBack> callbacks = new ConcurrentHashMap<>();

    private volatile boolean loading;

    private TopicListProvider() {
        super(null);
    }

    /**
     * Registers the callback under its tag (a callback without one is not kept).
     */
    public static TopicListProvider getInstance(ITopiclistCallBack callBack) {
        if (callBack != null && callBack.tag() != null) {
            callbacks.put(callBack.tag(), callBack);
        }
        return instance;
    }

    public void getTopicList() {
        if (!loading) {
            loading = true;
            NetworkDataApi.getInstance().getTopicList(new GetTopicListRequest(), this);
        }
    }

    private void dispatchCallbacks(List<Topic> topics) {
        loading = false;
        for (ITopiclistCallBack callBack : callbacks.values()) {
            callBack.onTopicListCallback(topics);
        }
        callbacks.clear();
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        dispatchCallbacks(response instanceof GetTopicListResponse && response.isSuccessful()
                ? ((GetTopicListResponse) response).getTopics() : null);
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        dispatchCallbacks(null);
        return true;
    }

    public interface ITopiclistCallBack {
        void onTopicListCallback(List<Topic> topics);

        @Nullable
        String tag();
    }
}
