/*
 * Loads a single dynamic item and sends likes for the detail activity, reporting results back to
 * it by request URL. Both handlers always delegate to the superclass and return its result.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.model.response.SendGoudaResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.StatisticsUtil;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;

public class DynamicDetailViewModel extends LibraryModel<DynamicDetailActivity> {

    public DynamicDetailViewModel(DynamicDetailActivity view) {
        super(view);
    }

    public void getDynamic(long dynamicId) {
        // Requests the dynamic with a 40 dp size, converted to pixels, as both the width and
        // height arguments.
        NetworkDataApi.getDynamic(dynamicId, UIUtils.dip2px(40), UIUtils.dip2px(40), this);
    }

    public void likeDynamic(long dynamicId, int operate) {
        // The fixed third argument 2 is passed with every like request.
        NetworkDataApi.likeDynamic(dynamicId, operate, 2, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if ("/dynamic/getDynamic.gg".equals(url)) {
            if (response.isSuccessful()) {
                mView.onGetDynamicSuccess((GetDynamicResponse) response);
            } else {
                mView.onGetDynamicFail();
            }
        } else if ("/dynamic/sendGouda.gg".equals(url)) {
            // The returned content is fed into the IM layer as a locally sourced message before
            // the activity is told whether sending succeeded.
            IMConnect.onMessageReceive(((SendGoudaResponse)response).getContent(), null, StatisticsUtil.PushSource.Local);
            mView.onGoudaCallback(response.isSuccessful());
        } else if ("/relationship/follow.gg".equals(url)) {
        } else if ("/relationship/unfollow.gg".equals(url)) {
        } else if ("/dynamic/likeDynamic.gg".equals(url)) {
            mView.onLikeDynamicCallback(response.isSuccessful());
        }

        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Only a failed load is reported to the activity; like and send failures reach just the
        // superclass.
        if ("/dynamic/getDynamic.gg".equals(url)) {
            mView.onGetDynamicFail();
        } else if ("/relationship/follow.gg".equals(url)) {
        } else if ("/relationship/unfollow.gg".equals(url)) {
        }
        return super.onFailure(url, e);
    }
}
