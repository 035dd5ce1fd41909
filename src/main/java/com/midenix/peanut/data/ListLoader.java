package com.midenix.peanut.data;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.TopicContentFeed;
import com.midenix.peanut.model.impl.AsyncObserver;
import com.midenix.peanut.model.response.TopicContentFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a user's topic videos page by page (getHomePageTopicContents) and tells its observers when
 * the list changed or a load failed.
 */
public class ListLoader {

    private final String id;
    private final List<TopicContentFeed> items = new ArrayList<>();
    private final List<AsyncObserver> observers = new ArrayList<>();
    private int page = 0;
    private boolean hasMore = true;
    private boolean loading;
    private boolean error;

    /**
     * @param id the user whose topic videos are listed
     */
    public ListLoader(String id) {
        this.id = id;
    }

    public void addObserver(AsyncObserver observer) {
        observers.add(observer);
    }

    /**
     * Loads the next page when more is set, otherwise the first page again, which then replaces
     * the list. Ignored while a load runs.
     */
    public void start(final boolean more) {
        if (loading) {
            return;
        }
        loading = true;
        error = false;
        final int nextPage = more ? page + 1 : 1;
        NetworkDataApi.getHomePageTopicContents(nextPage, id, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                loading = false;
                if (result instanceof TopicContentFeedResponse && ((TopicContentFeedResponse) result).isSuccessful()) {
                    TopicContentFeedResponse response = (TopicContentFeedResponse) result;
                    if (nextPage == 1) {
                        items.clear();
                    }
                    items.addAll(response.getContent().getData());
                    page = nextPage;
                    hasMore = response.hasNext();
                    for (AsyncObserver observer : observers) {
                        observer.onChanged();
                    }
                } else {
                    fail(new HttpException("getHomePageTopicContents failed"));
                }
                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException e) {
                loading = false;
                fail(e);
                return true;
            }
        });
    }

    private void fail(Throwable throwable) {
        error = true;
        for (AsyncObserver observer : observers) {
            observer.onError(throwable);
        }
    }

    public int getCount() {
        return items.size();
    }

    public TopicContentFeed getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public List<TopicContentFeed> getItems() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean onLoading() {
        return loading;
    }

    public boolean isError() {
        return error;
    }
}
