/*
 * Sends a photo-note request through NetworkDataApi with this presenter as the callback, then
 * reports the outcome to the ISelectPictureView. A success on the sendPhotoNotes tag reports
 * upload success, and failures report upload failure.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISelectPictureView;

public class SelectPicturePresenter extends Presenter {
    private ISelectPictureView view;

    public SelectPicturePresenter(ISelectPictureView view) {
        this.view = view;
    }

    public void sendPhotoNotes() {
        NetworkDataApi.sendPhotoNotes("", 1, this);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        // The tag is handled here only when the base onSuccess returns false. Returning true in
        // every case marks the result as consumed.
        if (!super.onSuccess(tag, object)) {
            if ("/recommend/sendPhotoNotes.gg".equals(tag)) {
                view.onUploadPictureSuccess();

            } else {
                LogUtil.i(TAG, "the tag is not expected");
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // A 500 error reports failure only for the sendPhotoNotes tag, while any other error code
        // reports failure whatever the tag.
        switch (error.code) {
            case 500:
                if ("/recommend/sendPhotoNotes.gg".equals(tag)) {
                    view.onUploadPictureFail();

                }
                break;
            default:
                view.onUploadPictureFail();
                break;
        }

        LogUtil.i(TAG, "onFailure errorCode=" + error);
        return true;
    }

}
