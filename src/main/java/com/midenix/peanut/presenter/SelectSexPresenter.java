/*
 * Requests step-0 registration data through SelectSexModelImpl for a register type, a location
 * type and an optional user id, with this presenter as the callback. On a matching success it
 * copies the password, province id and city id into the application's shared user object, then
 * hands the response to the view so it can move on. Every result first closes the progress dialog
 * and is then passed to the base Presenter.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.impl.SelectSexModelImpl;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.ISelectSexView;

/**
 * 描述：
 * 展示选择性别Presenter
 */
public class SelectSexPresenter extends Presenter {
    private ISelectSexView view;
    private SelectSexModelImpl model;

    public SelectSexPresenter(ISelectSexView view) {
        this.view = view;
        model = new SelectSexModelImpl();
    }

    public void getStep0Data(int registType, int locationType) {
        // Delegates with an empty user id for callers that have none.
        getStep0Data(registType, locationType, "");
    }

    public void getStep0Data(int registType, int locationType, String userId) {
        if (model != null) {
            model.getStep0Data(registType, locationType, userId, this);
        }
    }

    @Override
    public boolean onStart(String tag) {
        return super.onStart(tag);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        DialogUtils.closeProgressFragment();
        // Both the tag and the response type must match. Otherwise nothing is copied, the view is
        // not advanced, and only the base handler runs.
        if (tag.equals("/user/step0.gg") && object instanceof Step0Reponse) {
            Step0Reponse step0Reponse = (Step0Reponse) object;
            // The user object is written before moveToNext, so the next screen already sees the
            // new password and location ids.
            MyApplication.getInstance().getUser_2().setPassword(step0Reponse.getPassword());
            MyApplication.getInstance().getUser_2().setProvinceId(step0Reponse.getProvinceId());
            MyApplication.getInstance().getUser_2().setCityId(step0Reponse.getCityId());
            view.moveToNext(step0Reponse);
        }
        return super.onSuccess(tag, object);
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        DialogUtils.closeProgressFragment();
        return super.onFailure(tag, error);
    }
}
