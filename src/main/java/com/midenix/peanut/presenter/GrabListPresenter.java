/*
 * Fetches the grab list through a static helper that wraps the caller's callback. A reply whose
 * female chance has a non-null male status list has that list passed to callback.onSuccess. Any
 * other reply becomes callback.onFailure with a new HttpException. The activity is only
 * null-checked: when it is null, the progress dialog stays open and failures are not forwarded.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.FragmentActivity;

import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GrabListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;

public class GrabListPresenter extends Presenter {

    /**
     * 获取抢花列表
     */
    public static void getGrabList(final FragmentActivity activity, final DefaultCallBack callback) {

        NetworkDataApi.getGrabList(new DefaultCallBack() {

            @Override
            public boolean onSuccess(String tag, Object object) {

                if (activity != null) {
                    DialogUtils.closeProgressFragment();
                }

                if (object != null && object instanceof GrabListResponse &&
                        ((GrabListResponse) object).getFemaleChance() != null &&
                        ((GrabListResponse) object).getFemaleChance().getMaleStatusList() != null) {
                    
                    if (callback != null) {
                        callback.onSuccess(tag, ((GrabListResponse) object).getFemaleChance().getMaleStatusList());
                    }
                    
                } else {
                    
                    // A malformed reply is reported only when both an activity and a callback were
                    // given, while a good reply needs only the callback.
                    if (activity != null && callback != null) {
                        callback.onFailure(tag, new HttpException());
                    }
                }
                
                // The wrapper's return value comes from DefaultCallBack, not from the caller's
                // callback.
                return super.onSuccess(tag, object);
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {

                if (activity != null) {
                    DialogUtils.closeProgressFragment();
                    if (callback != null) {
                        callback.onFailure(tag, error);
                    }
                }
                
                return super.onFailure(tag, error);
            }
        });
    }
}
