/*
 * Checks a name and an ID number, sends them through IdentityVerticationImpl, and reports the
 * outcome to the verification view. onStart shows a progress fragment using the view's fragment
 * manager. onSuccess and onFailure both close that fragment before doing anything else. The view
 * finishes with true only when the /user/idverify.gg reply is a CommonResponse with status 1.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.IdentityVerticationImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IdentityVerticationView;
import com.midenix.peanut.view.activityimpl.IdentityVerificationActivity;

public class IDVerifyPresenter extends Presenter {

    private IdentityVerticationImpl model;
    private IdentityVerticationView view;

    public IDVerifyPresenter(IdentityVerticationView view) {
        model = new IdentityVerticationImpl();
        this.view = view;

    }

    /**
     * The name is checked before the number, and the first empty field gets a toast and no
     * request. A null view only suppresses the toast, and a null model skips the request silently.
     */
    public void idVerify(String name, String number) {

        if (StringUtil.isEmpty(name)) {
            if (view != null) {
                view.showToast("名字不能为空");
            }
        } else if (StringUtil.isEmpty(number)) {
            if (view != null) {
                view.showToast("省份证号不能唯恐");
            }
        } else {
            if (model != null) {
                model.verifyID(name, number, this);
            }
        }
    }

    @Override
    public boolean onStart(String url) {
        // The view is cast to IdentityVerificationActivity, so the view given to the constructor
        // must be that activity.
        DialogUtils.showProgressFragment(null, ((IdentityVerificationActivity) view).getSupportFragmentManager());
        return true;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        if (!super.onSuccess(url, response)) {
            if (url.equals("/user/idverify.gg") && response instanceof CommonResponse) {
                // Status 1 is the only success. Any other status, such as 0, shows the failure
                // toast and finishes with false.
                if (((CommonResponse) response).getStatus() == 1) {
                    view.showToast("认证成功");
                    view.finish(true);
                } else {
                    view.showToast("认证失败");
                    view.finish(false);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        DialogUtils.closeProgressFragment();
        // A network failure finishes the view with false without showing a toast, then defers to
        // the base class.
        view.finish(false);
        return super.onFailure(url, e);
    }
}
