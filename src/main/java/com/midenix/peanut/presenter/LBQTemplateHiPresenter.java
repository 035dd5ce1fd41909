/*
 * Fetches greeting templates and re-append templates, and authorizes a re-appended template, for a
 * chat view. onStart shows a progress fragment using the view cast to BaseActivity, and onSuccess
 * and onFailure both close it first. A reply reaches the view only when the base Presenter's
 * onSuccess returns false, the path and response type match, and the reply carries data or
 * success. Otherwise the view is never called.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.response.AppendTemplateResponse;
import com.midenix.peanut.model.response.LBQTemplateResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.IChatView;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class LBQTemplateHiPresenter extends Presenter {

    public static final String TAG = LBQTemplateHiPresenter.class.getSimpleName();
    private IChatView view;
    private String userId = "";

    public LBQTemplateHiPresenter(IChatView view) {
        this.view = view;
        userId = MyApplication.getInstance().getUser_2().getUserId();
    }

    public void getLBQTemplateData() {
        NetworkDataApi.getLBQTemplateData(this);
    }

    public void getReAppendTemplate() {
        NetworkDataApi.getReAppendTemplate(this);
    }

    public void authorizeReAppendTemplate(String origId) {
        NetworkDataApi.authorizeReAppendTemplate(origId, this);
    }

    @Override
    public boolean onStart(String url) {
        // The view must be a BaseActivity, or this cast throws. Unlike HomePresenter, this returns
        // false after showing the dialog.
        DialogUtils.showProgressFragment(null, ((BaseActivity) view).getSupportFragmentManager());
        return false;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        if (!super.onSuccess(url, response)) {
            if (url == "/female/authorization/getHelloTemplateList.gg") {
                if (response instanceof LBQTemplateResponse) {
                    LBQTemplateResponse response1 = (LBQTemplateResponse) response;
                    // The template array is passed on only when it has at least one element. A
                    // null or empty array gives the view no callback.
                    if (response1.getTemplate() != null && response1.getTemplate().length > 0) {
                        view.onLBQTemplateDataSucc(response1.getTemplate());
                    }
                }

            } else if (url == "/female/authorization/getReAppendTemplate.gg") {
                if (response instanceof AppendTemplateResponse) {
                    AppendTemplateResponse response1 = (AppendTemplateResponse) response;
                    // As with the greeting templates, an empty or null list is dropped without
                    // notifying the view.
                    if (response1.getTemplate() != null && response1.getTemplate().size() > 0) {
                        view.onReAppendTemplateDataSucc(response1.getTemplate());
                    }
                }

            } else if (url == "/female/authorization/authorizeReAppendTemplate.gg") {
                if (response instanceof BaseResponse) {
                    BaseResponse response1 = (BaseResponse) response;
                    // Only an isSucceed value of 1 notifies the view; other values leave it
                    // uninformed.
                    if (response1.getIsSucceed() == 1) {
                        view.onAuthAppendTemplateDataSucc();
                    }
                }

            }
        }
        // Returns true for every reply, whether or not a view method was called.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Failures close the dialog but tell the view nothing beyond what the base class does.
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, e);
    }
}
