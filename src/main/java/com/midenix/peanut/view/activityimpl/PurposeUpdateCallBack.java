/*
 * Completes the purpose update started by PurposeSelectActivity. On success it hands the chosen
 * purpose back to the caller and closes the screen; on failure it leaves the screen open for
 * another try. Both paths dismiss the progress dialog.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;

final class PurposeUpdateCallBack extends DefaultCallBack
{
    final PurposeSelectActivity activity;
    final DialogFragment fragment;

    PurposeUpdateCallBack(PurposeSelectActivity activity, DialogFragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        // Clearing the request makes the next save build a new one.
        activity.updateRequest = null;
        if (fragment != null) fragment.dismiss();
        UIUtils.showToast("修改成功");
        Intent intent = new Intent();
        intent.putExtra("KEY_PURPOSE", activity.selectedOption.purposeText);
        intent.putExtra("KEY_PURPOSE_ID", activity.selectedOption.purposeId);
        // Result code 4407 carries the chosen text and its 1-based id under KEY_PURPOSE and
        // KEY_PURPOSE_ID.
        activity.setResult(4407, intent);
        activity.finish();
        return super.onSuccess(url, result);
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // The activity stays open with its updateRequest kept, so the user can save again.
        if (fragment != null) fragment.dismiss();
        UIUtils.showToast("修改失败");
        return super.onFailure(url, error);
    }
}
