/*
 * Keeps an intercept configuration for the logged-in user in a static field. loadConfig either
 * fetches it from the server or, when TimeUtil reports no new day for the "InterceptConf_miss"
 * key, reloads the copy stored under that key. A successful fetch is saved to that key on a
 * background pool and then cached. getConfig returns the cached copy, which is null until one of
 * these paths has run.
 */
package com.midenix.peanut.viewModel;

import android.support.annotation.Nullable;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.utils.UserPreference;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.dao.ObjectDao;
import com.midenix.peanut.model.response.InterceptConfResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.TimeUtil;

public class InterceptConfigModel extends LibraryModel {

    public InterceptConfigModel(@Nullable Object view) {
        super(view);
    }

    public void loadConfig(boolean reload) {
        // Nothing is loaded unless the per-user "logined" preference flag is set.
        if (PreferenceUtil.getBoolean(UserPreference.getUserId() + "logined")) {
            if (reload) {
                NetworkDataApi.interceptConf(this);
            } else {
                // refresh from the server once a day, otherwise use the stored copy
                if (TimeUtil.anotherDay("InterceptConf_miss")) {
                    NetworkDataApi.interceptConf(this);
                } else {
                    readConfig();
                }
            }


        }
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        switch (url) {
            case "/user/interceptConf.gg":
                final InterceptConfResponse config = (InterceptConfResponse) response;
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public final void run() {
                        ObjectDao.save(UIUtils.getContext(), "InterceptConf_miss", config);
                        // The cache is updated only after the save completes on the pool thread,
                        // so getConfig can still return the older value shortly after a successful
                        // response.
                        cachedConfig = config;
                    }
                });
                break;
        }
        // Returns true for every response without calling the superclass handler.
        return true;
    }

    static InterceptConfResponse cachedConfig;
    public static void readConfig() {
        cachedConfig = ObjectDao.query(UIUtils.getContext(), "InterceptConf_miss", InterceptConfResponse.class);
        LogUtil.i("InterceptConfigModel", "getConfig from database:  " + cachedConfig);
    }

    public synchronized static InterceptConfResponse getConfig() {
        return cachedConfig;
    }

}
