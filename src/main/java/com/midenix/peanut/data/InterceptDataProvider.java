package com.midenix.peanut.data;

import android.content.Intent;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.request.UserTermRequest;
import com.midenix.peanut.model.response.VedioTemplateResponse;
import com.midenix.peanut.model.response.VoiceTemplateResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.SharePreferenceUtil;

import java.util.List;
import java.util.Map;

/**
 * Data of the women's profile wizard (InterceptWomanInfoActivity): the page to resume on, the
 * voice and video templates its pages offer, and the requests of its pages.
 */
public class InterceptDataProvider {

    public static final String ACTION_GETAUDIO_SUCESS = "ACTION_GETAUDIO_SUCESS";
    public static final String ACTION_GETVIDEO_SUCESS = "ACTION_GETVIDEO_SUCESS";

    private static final String KEY_LAST_STEP = "INTERCEPT_LAST_STEP";

    /**
     * The wizard page the current user left on; 0 before the wizard, -1 once it is finished.
     */
    public static int getLastStep() {
        return SharePreferenceUtil.getNum(UserPreference.getUserId() + KEY_LAST_STEP, 0);
    }

    public static void saveLastStep(int step) {
        SharePreferenceUtil.saveNum(UserPreference.getUserId() + KEY_LAST_STEP, step);
    }

    /**
     * Loads the voice templates (page two) and the video templates (page five) into MyApplication
     * and tells the pages with ACTION_GETAUDIO_SUCESS and ACTION_GETVIDEO_SUCESS.
     */
    public static void getVideoAndVoice() {
        NetworkDataApi.getVoiceTemplate(VoiceTemplateResponse.class, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                if (result instanceof VoiceTemplateResponse && ((VoiceTemplateResponse) result).getAudios() != null) {
                    MyApplication.getInstance().setAudios(((VoiceTemplateResponse) result).getAudios());
                    UIUtils.getContext().sendBroadcast(new Intent(ACTION_GETAUDIO_SUCESS));
                }
                return true;
            }
        });
        NetworkDataApi.getVedioTemplate(VedioTemplateResponse.class, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object result) {
                if (result instanceof VedioTemplateResponse && ((VedioTemplateResponse) result).getVedios() != null) {
                    MyApplication.getInstance().setVedios(((VedioTemplateResponse) result).getVedios());
                    UIUtils.getContext().sendBroadcast(new Intent(ACTION_GETVIDEO_SUCESS));
                }
                return true;
            }
        });
    }

    /**
     * Page one: the avatar file and the profile fields (nickName, provinceId, cityId, birthday,
     * password, sex).
     */
    public static void register(DefaultCallBack callBack, String avatarPath, Map<String, Object> params) {
        NetworkDataApi.femaleRegister(callBack, avatarPath, params);
    }

    /**
     * Page three: the album photos.
     */
    public static void uploadPhotos(List<String> paths, DefaultCallBack callBack) {
        NetworkDataApi.uploadPhotos(paths, callBack);
    }

    /**
     * Page four: whom she wants to meet.
     */
    public static void updateUserTerm(UserTermRequest request, DefaultCallBack callBack) {
        NetworkDataApi.updateUserTerm(request, callBack);
    }
}
