package com.midenix.peanut.util;

import android.support.v4.app.FragmentManager;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.ApiInterceptor;
import com.dalmerel.ui.LibraryActivity;
import com.midenix.peanut.viewModel.InterceptConfigModel;

import okhttp3.Response;

/**
 * Runs the intercept points of MissInterceptUtil after the requests they belong to: a successful
 * login loads the day's intercept config, the daily background login, a search, a like, a sent
 * message, a look at a user's space and an invitation each give that point's intercept a chance
 * to show over the screen in front.
 */
public class InterceptorStategy extends ApiInterceptor {

    @Override
    protected void onResponseAfter(Response response) {
        try {
            if (!response.isSuccessful()) {
                return;
            }
            final String url = response.request().tag().toString();
            if ("/user/loginV3.gg".equals(url)) {
                new InterceptConfigModel(null).loadConfig(false);
                return;
            }
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    LibraryActivity activity = LibraryActivity.getForegroundActivity();
                    if (activity == null) {
                        return;
                    }
                    FragmentManager manager = activity.getSupportFragmentManager();
                    switch (url) {
                        case "/user/bgLogin.gg":
                            MissInterceptUtil.interceptAfterLogin(manager);
                            break;
                        case "/person/searchUser.gg":
                            MissInterceptUtil.interceptSearch(manager);
                            break;
                        case "/dynamic/likeDynamic.gg":
                            MissInterceptUtil.interceptOnPraise(manager);
                            break;
                        case "/msg/sendMessageV3.gg":
                            MissInterceptUtil.interceptOnSendMessage(manager);
                            break;
                        case "/space/extendUserInfo.gg":
                            MissInterceptUtil.interceptInMan(manager);
                            break;
                        case "/space/invitePerfectInfo.gg":
                            MissInterceptUtil.interceptInvitMan(manager);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
