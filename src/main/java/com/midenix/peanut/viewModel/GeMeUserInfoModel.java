/*
 * Fetches the current user's profile with image sizes fitted to the screen, caches the returned
 * user view in the application and hands the response to the view.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.request.GetMeUserInfoRequest;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.IGetMeUserInfoView;

public class GeMeUserInfoModel extends LibraryModel<IGetMeUserInfoView> {
    public GeMeUserInfoModel(IGetMeUserInfoView view) {
        super(view);
    }

    public void load() {
        GetMeUserInfoRequest request = new GetMeUserInfoRequest();
        // Small image is 415 dp high and screen wide; the big image matches the full screen.
        request.setSmallHeight(UIUtils.dip2px(415));
        request.setSmallWidth(UIUtils.getScreenWidth());
        request.setBigHeight(UIUtils.getScreenHeight());
        request.setBigWidth(UIUtils.getScreenWidth());
        NetworkDataApi.getMeUserInfo(request, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        // The URL is ignored and any response is cast; a null response or missing user view leaves
        // the cached user unchanged, but the view is still called.
        GetMeUserInfoResponse getMeUserInfoResponse = (GetMeUserInfoResponse) response;
        if (getMeUserInfoResponse != null && getMeUserInfoResponse.getUserView() != null){
            UserView userView = getMeUserInfoResponse.getUserView();
            MyApplication.getInstance().setUserView(userView);
        }
        mView.onGetMeUserInfoCallback(getMeUserInfoResponse);
        // Returns true without calling the superclass.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Failure is signalled by passing null, so the view's callback must handle a null
        // response.
        mView.onGetMeUserInfoCallback(null);
        return false;
    }
}
