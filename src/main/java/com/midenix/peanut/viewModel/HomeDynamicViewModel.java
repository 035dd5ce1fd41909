/*
 * Connects a home dynamic-feed fragment to the network layer. Requests go out through
 * NetworkDataApi with this object as the callback, and onSuccess and onFailure route each result
 * back to the fragment by comparing the request path. getDynamicIndexImme fetches the feed index
 * synchronously and returns the response directly instead of going through the callbacks.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.response.GetDynamicIndexResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.fragmentimpl.HomeDynamicFragment;

public class HomeDynamicViewModel extends LibraryModel<HomeDynamicFragment> {

    public HomeDynamicViewModel(HomeDynamicFragment view) {
        super(view);
    }

    public void likeDynamic(long dynamicId, int type) {
        NetworkDataApi.likeDynamic(dynamicId, type, 1, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // A feed response reaches the success callback only when the server marks it successful; a
        // server-side failure and a transport failure both end in onGetDynamicIndexFail.
        if ("/dynamic/getDynamicIndex.gg".equals(url)) {
            if (response.isSuccessful()) {
                mView.onGetDynamicIndexSuccess((GetDynamicIndexResponse) response);
            } else {
                mView.onGetDynamicIndexFail();
            }
        } else if ("/dynamic/likeDynamic.gg".equals(url)) {
            // Like results are passed on as a boolean, so the fragment handles both outcomes
            // itself.
            mView.onLikeDynamicCallback(response.isSuccessful());
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if ("/dynamic/getDynamicIndex.gg".equals(url)) {
            mView.onGetDynamicIndexFail();
        }
        return super.onFailure(url, e);
    }


    public void getDynamicIndex(int gender, long did, long createTime) {
        // Each dip2px(178) converts 178 density-independent pixels to device pixels, so the server
        // receives a size scaled to the screen density.
        NetworkDataApi.getDynamicIndex(gender, UIUtils.dip2px(178), UIUtils.dip2px(178), did, createTime, this);
    }


    public GetDynamicIndexResponse getDynamicIndexImme(int gender, long did, long createTime) {
        return NetworkDataApi.getDynamicIndexImme(gender, UIUtils.dip2px(178), UIUtils.dip2px(178), did, createTime);
    }
}
