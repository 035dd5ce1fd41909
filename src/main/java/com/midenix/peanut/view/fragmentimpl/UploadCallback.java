/*
 * Handles the audio upload response for InterceptWomenTwo: it closes the progress dialog, moves to
 * the next page only for a BaseResponse that reports success, and calls failure for any other
 * result or a network error.
 */
package com.midenix.peanut.view.fragmentimpl;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.util.DialogUtils;

final class UploadCallback extends DefaultCallBack{


    final InterceptWomenTwo owner;

    UploadCallback(InterceptWomenTwo owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onSuccess(String url, Object o) {
        DialogUtils.closeProgressFragment();
        if (o != null && o instanceof BaseResponse) {
            if (((BaseResponse) o).isSuccessful()) {
                owner.onPageChange();
            } else {
                owner.failure();
            }
        } else {
            owner.failure();
        }
        // Both callbacks still delegate to DefaultCallBack and return its result.
        return super.onSuccess(url, o);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        owner.failure();
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, error);
    }
}
