/*
 * Reloads the intercept config after any successful response from a fixed set of profile and
 * upload endpoints, so MissInterceptUtil works from data that reflects the change.
 */
package com.midenix.peanut.util;

import com.dalmerel.net.ApiInterceptor;
import com.midenix.peanut.viewModel.InterceptConfigModel;

import okhttp3.Response;

public class MisssApiInterceptor extends ApiInterceptor {
    @Override
    protected void onResponseAfter(Response response) {
        try {
            if (response.isSuccessful()) {
                // The request tag is read as the endpoint path. A null tag throws, the catch
                // swallows it, and the reload is skipped.
                String url = response.request().tag().toString();
                switch (url) {
                    case "/user/uploadIcon.gg":
                    case "/female/space/putPhoto.gg":
                    case "/user/authWeiXin.gg":
                    case "/recommend/sendPhotoNotes.gg":
                    case "/space/putAudioSign.gg": //更新真人语音
                    case "/space/putVedio.gg":
                    case "/user/idverify.gg":
                    case "/space/updateUserInfo.gg":

                        LogUtil.i("ApiInterceptor", "拦截响应：" + response);
                        // Passes true to loadConfig. The model is built with a null argument and
                        // is not kept.
                        new InterceptConfigModel(null).loadConfig(true);
                        break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
