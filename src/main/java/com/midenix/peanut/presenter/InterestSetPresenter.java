/*
 * Loads the interest-tool options and the user's current settings, and saves new settings,
 * reporting each result to the InterestSetView that getView returns. Each request method passes
 * this presenter to NetworkDataApi. For the three known paths, onSuccess and onFailure each call
 * exactly one success or failure method of the view, then return whatever MvpBasePresenter
 * returns.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.response.GetInterestToolConfigResponse;
import com.midenix.peanut.model.response.GetMyInterestToolSettingsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.InterestSetView;

public class InterestSetPresenter extends MvpBasePresenter<InterestSetView> {

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The constant is compared against url, so a null url matches no branch and cannot throw
        // here.
        if ("/tool/getInterestToolConfig.gg".equals(url)) {
            // A reply counts as success only when it is non-null, successful, and of the expected
            // type. An HTTP success that fails any of these still reaches the failure callback.
            if (response != null && response.isSuccessful() && response instanceof GetInterestToolConfigResponse) {
                getView().getInterestToolConfigSuccess((GetInterestToolConfigResponse) response);
            } else {
                getView().getInterestToolConfigFailure();
            }
        } else if ("/tool/getMyInterestToolSettings.gg".equals(url)) {
            if (response != null && response.isSuccessful() && response instanceof GetMyInterestToolSettingsResponse) {
                getView().getMyInterestToolSettingsSuccess((GetMyInterestToolSettingsResponse) response);
            } else {
                getView().getMyInterestToolSettingsFailure();
            }
        } else if ("/tool/setMyInterestToolSettings.gg".equals(url)) {
            // No type check is needed for saving, because the view receives no data.
            if (response != null && response.isSuccessful()) {
                getView().setMyInterestToolSettingsSuccess();
            } else {
                getView().setMyInterestToolSettingsFailure();
            }
        }
        // The base class's result is returned, unlike the presenters that always return true.
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // A network failure maps to the same failure callbacks that onSuccess uses for a rejected
        // reply, so the view has one failure path per request.
        if ("/tool/getInterestToolConfig.gg".equals(url)) {
            getView().getInterestToolConfigFailure();
        } else if ("/tool/getMyInterestToolSettings.gg".equals(url)) {
            getView().getMyInterestToolSettingsFailure();
        } else if ("/tool/setMyInterestToolSettings.gg".equals(url)) {
            getView().setMyInterestToolSettingsFailure();
        }
        return super.onFailure(url, e);
    }

    public void getInterestToolConfig() {
        NetworkDataApi.getInterestToolConfig(this);
    }

    public void getMyInterestToolSettings() {
        NetworkDataApi.getMyInterestToolSettings(this);
    }

    /**
     * All three arguments are forwarded unchanged, with this presenter as the callback.
     */
    public void setMyInterestToolSettings(int type, String value, String contactWx) {
        NetworkDataApi.setMyInterestToolSettings(type, value, contactWx, this);
    }
}
