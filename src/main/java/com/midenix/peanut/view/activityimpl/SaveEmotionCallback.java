/*
 * Handles the result of uploading mood labels for EmotionSelectActivity. It first dismisses the
 * progress dialog when one was given. Then it either reports failure and leaves the screen open,
 * or reports success, sets a result for the caller and finishes the activity.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;

final class SaveEmotionCallback implements NetWorkCallBack {

    /**
     * {@link EmotionSelectActivity}
     */
    private final EmotionSelectActivity activity;
    /**
     * DialogFragment
     */
    private final DialogFragment fragment;

    SaveEmotionCallback(EmotionSelectActivity activity, DialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public final boolean onSuccess(String url, Object baseRsp) {
        if (fragment != null) {
            fragment.dismiss();
        }
        // Only a BaseResponse with status 0 counts as failure; any other status, or a response
        // that is not a BaseResponse, takes the success path.
        if (baseRsp instanceof BaseResponse && ((BaseResponse) baseRsp).getStatus() == 0) {
            UIUtils.showToast("设置心情标签失败");
        } else {
            UIUtils.showToast("设置心情标签成功");
            // The caller receives result code 4408 with KEY_EMOTION_REFRESH set to true.
            Intent intent = new Intent();
            intent.putExtra("KEY_EMOTION_REFRESH", true);
            activity.setResult(4408, intent);
            activity.finish();
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // On a network error the activity stays open with its selection, so the user can try
        // again.
        if (fragment != null) {
            fragment.dismiss();
        }
        UIUtils.showToast("设置心情标签失败");
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading) {
        return false;
    }
}
