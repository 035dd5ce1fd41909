/*
 * Fetches the user's sign status and submits a sign action through NetworkDataApi. Each result is
 * delivered to the SignActivity held as the context, so the context must be a SignActivity.
 * Successes and failures both close the progress dialog first.
 */
package com.midenix.peanut.presenter;

import android.content.Context;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.SignResponse;
import com.midenix.peanut.model.response.SignStatusResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.SignActivity;

public class SingPresenter extends Presenter {
    Context context;

    public SingPresenter(Context context) {
        this.context = context;
    }

    public void getUserSignStatus() {
        NetworkDataApi.getUserSignStatus(SingPresenter.this);
    }

    public void userSign() {
        NetworkDataApi.userSign(SingPresenter.this);
    }

    @Override
    public boolean onStart(String tag) {
        return super.onStart(tag);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        DialogUtils.closeProgressFragment();
        // super.onSuccess is evaluated before the tag in both checks, so the base handler sees
        // every response. A result is delivered only when the base returns false and the tag
        // matches, casting it to that tag's response type.
        if (!super.onSuccess(tag, object) && tag.equals("/sign/getUserSignStatus.gg")) {
            ((SignActivity) context).loadResponse((SignStatusResponse) object);
        }
        if (!super.onSuccess(tag, object) && tag.equals("/sign/userSign.gg")) {
            ((SignActivity) context).loadSignResponse((SignResponse) object);
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        DialogUtils.closeProgressFragment();
        return super.onFailure(tag, error);
    }
}
