/*
 * Asks the server whether an app upgrade exists. If the reply carries an Upgrade whose getR() is
 * positive, it opens UpgradeActivity with that Upgrade attached. onStart and onFailure return true
 * at once without going through the base class.
 */
package com.midenix.peanut.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.Upgrade;
import com.midenix.peanut.model.response.UpgradeResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.UpgradeActivity;

public class UpgradePresenter extends Presenter {

    Activity activity;

    public UpgradePresenter(Activity context) {
        this.activity = context;
    }

    public void upgrade() {
        NetworkDataApi.upgrade(this);
    }

    @Override
    public boolean onStart(String url) {
        return true;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // Putting the constant first keeps a null url from throwing.
        if ("/client/upgrade.gg".equals(url)) {
            if (response.isSuccessful()) {
                UpgradeResponse upgradeResponse = (UpgradeResponse) response;
                Upgrade upgrade = upgradeResponse.getUpgrade();
                // Only a non-null Upgrade with getR() above zero opens the screen. Otherwise
                // nothing happens, and the progress dialog is not closed here.
                if (upgrade != null && upgrade.getR() > 0) {
                    DialogUtils.closeProgressFragment();
                    Intent intent = new Intent(UIUtils.getContext(), UpgradeActivity.class);
                    // UpgradeActivity must read the Upgrade back under this same key.
                    intent.putExtra("PARCEABLE_UPGRADE", upgrade);
                    activity.startActivity(intent);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException he) {
        // Failures are swallowed: nothing is shown, and the base class is not called.
        return true;
    }
}
