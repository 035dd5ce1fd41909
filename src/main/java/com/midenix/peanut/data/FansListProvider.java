/*
 * Loads the current user's fan list from the server, saves it into the local FansContacts table
 * and hands the stored list back to callers. loadData either answers at once from the in-memory
 * list, or registers a tagged callback and starts a request; the volatile loading flag makes
 * overlapping calls share one request. On success the response is processed on a background pool
 * thread, and the callbacks then run on the UI thread through UIUtils.post. On failure or an
 * unsuccessful response they run at once, and dispatchCallbacks clears them after each delivery.
 */
package com.midenix.peanut.data;

import android.net.Uri;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.dao.FansContacts;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class FansListProvider extends LibraryModel<FansListProvider.CallBack> {
    private static FansListProvider instance = new FansListProvider();
    /**
     * Caches the fans as last read back from the database; it stays null until a successful
     * response that carries data.
     */
    private List<FollowersResponse.FollowersBean.FollowUserViewBean> followers;
    private static ConcurrentMap<String, CallBack> callbacks = new ConcurrentHashMap<>();
    /**
     * Preference key for the server time of the last successful fetch, which is sent with the next
     * request.
     */
    public static final String KEY_ATTENT_SCORE = "KEY_ATTENT_SCORE_new";
    public static final Uri URI_STATE = Uri.parse("content://fanslist.state/update");
    volatile boolean loading;

    public FansListProvider() {
        super(null);
    }

    public static FansListProvider getInstance() {
        return instance;
    }

    /**
     * With refresh false and a non-empty cache, the callback is answered synchronously and is not
     * registered, so no tag is needed. Otherwise a non-null callback must have a tag or a
     * RuntimeException is thrown. If a request is already in flight, the callback waits for that
     * one.
     */
    public void loadData(boolean refresh, CallBack callback) {
        if (refresh || CollectionUtils.isEmpty(followers)) {
            if (callback != null) {
                if (callback.tag() == null) {
                    throw new RuntimeException("tag can't be null ;-) ");
                }
                callbacks.put(callback.tag(), callback);
            }
            LogUtil.i(TAG, "loadData: " + loading);
            if (!loading) {
                loading = true;
                // Sends the current time together with the score time saved by the previous fetch.
                long time = SharePreferenceUtil.getLong(KEY_ATTENT_SCORE);
                NetworkDataApi.getMyFansList(System.currentTimeMillis(), time, this);
            }
        } else if (callback != null) {
            callback.onCallback(followers);
        }
    }

    /**
     * Resets loading so the next loadData can start a request, then delivers the cached list,
     * which may be null, to every waiting callback.
     */
    final void dispatchCallbacks() {
        loading = false;
        for (CallBack callBack : callbacks.values()) {
            callBack.onCallback(followers);
        }
        callbacks.clear();
    }

    @Override
    public boolean onSuccess(final String url, final BaseResponse response) {
        if (url.equals("/relationship/followers.gg")) {
            if (response.isSuccessful()) {
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        FollowersResponse followResponse = (FollowersResponse) response;
                        long scoreTime = followResponse.getNow();
                        // Only a positive server time is saved, so a missing value keeps the
                        // previous one.
                        if (scoreTime > 0) {
                            SharePreferenceUtil.saveLong(KEY_ATTENT_SCORE, scoreTime);
                        }
                        if (CollectionUtils.hasData(followResponse.getFollowers())) {
                            List<FollowersResponse.FollowersBean.FollowUserViewBean> list = new ArrayList<>();
                            for (FollowersResponse.FollowersBean bean : followResponse.getFollowers()) {
                                list.add(bean.getFollowUserView());
                            }
                            // New fans are merged into the table and then the whole table is read
                            // back, so callbacks receive all stored fans, not only this response.
                            FansContacts.bulkInsert(UIUtils.getContext(), list);
                            followers = FansContacts.findAll(UIUtils.getContext());
                        }
                        loading = false;
                        // Posting keeps callback delivery on the UI thread once the database work
                        // on the pool thread is done.
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchCallbacks();
                            }
                        });
                    }
                });

            } else {
                // An unsuccessful response delivers the existing cache unchanged.
                dispatchCallbacks();
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        if (url.equals("/relationship/followers.gg")) {
            dispatchCallbacks();
        }
        return super.onFailure(url, error);
    }


    public static interface CallBack {
        void onCallback(List<FollowersResponse.FollowersBean.FollowUserViewBean> followers);

        String tag();

    }
}
