/*
 * Runs the city-wide user search with the filter in Constants.selectParams and drives the view's
 * refresh indicator around it. onStart begins the refresh; success and failure stop it before the
 * base class sees the reply, so it ends even when the base class consumes that reply. A search
 * reply without status 1 and a non-empty data list, or any failure on this path, ends in
 * noSearchToUser.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.response.GetSearchUserResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.ICityWideSearchResultView;

public class CityWideSearchResultPresenter extends MvpBasePresenter<ICityWideSearchResultView> {

    /**
     * 同城觅人搜索
     */
    public void searchUser() {
        NetworkDataApi.getInstance();
        NetworkDataApi.searchUser(Constants.selectParams, this);
    }

    @Override
    public boolean onStart(String cmd) {
        if (getView() != null) {
            getView().startRefresh();
        }
        return super.onStart(cmd);
    }

    @Override
    public boolean onSuccess(String cmd, BaseResponse response) {
        if (getView() != null) {
            getView().stopRefresh();
        }
        if (super.onSuccess(cmd, response)) {
            return true;
        }
        // Replies for other paths or of another response type fall through and just return true.
        if (cmd.equals("/person/searchUser.gg") && response instanceof GetSearchUserResponse) {
            GetSearchUserResponse getSearchUserResponse = (GetSearchUserResponse) response;
            if (getSearchUserResponse.getStatus() == 1) {
                if (getSearchUserResponse.content != null) {
                    if (getSearchUserResponse.content.data != null && getSearchUserResponse.content.data.size() > 0) {
                        if (getView() != null) {
                            getView().showSearchUser(getSearchUserResponse.content.data);
                        }
                    } else {
                        if (getView() != null) {
                            getView().noSearchToUser();
                        }
                    }

                } else {
                    if (getView() != null) {
                        getView().noSearchToUser();
                    }
                }
            } else {
                if (getView() != null) {
                    getView().noSearchToUser();
                }
            }

        }
        return true;
    }

    @Override
    public boolean onFailure(String cmd, HttpException exception) {
        if (getView() != null) {
            getView().stopRefresh();
        }
        if (super.onFailure(cmd, exception)) {
            return true;
        }
        if (cmd.equals("/person/searchUser.gg")) {
            if (getView() != null) {
                getView().noSearchToUser();
            }
        }
        return true;
    }
}
