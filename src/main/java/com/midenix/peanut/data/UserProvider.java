package com.midenix.peanut.data;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.request.GetMeUserInfoRequest;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.net.NetworkDataApi;

/**
 * Holds the logged-in user's profile (MyApplication.getUserView) and reloads it from
 * /space/getMeUserInfo.gg.
 */
public class UserProvider extends LibraryModel<Object> {

    private static final UserProvider instance = new UserProvider();

    private volatile UserView userView;

    private UserProvider() {
        super(null);
    }

    public static UserProvider getInstance() {
        return instance;
    }

    /**
     * Never null: until a profile is loaded or set, an empty one is kept, so the login can fill in
     * its fields.
     */
    public UserView getUserView() {
        if (userView == null) {
            synchronized (this) {
                if (userView == null) {
                    userView = new UserView();
                }
            }
        }
        return userView;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    /**
     * Asks for the profile; a reply with one replaces the held profile.
     */
    public void load() {
        GetMeUserInfoRequest request = new GetMeUserInfoRequest();
        request.setSmallHeight(UIUtils.dip2px(415));
        request.setSmallWidth(UIUtils.getScreenWidth());
        request.setBigHeight(UIUtils.getScreenHeight());
        request.setBigWidth(UIUtils.getScreenWidth());
        NetworkDataApi.getMeUserInfo(request, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (response instanceof GetMeUserInfoResponse && ((GetMeUserInfoResponse) response).getUserView() != null) {
            setUserView(((GetMeUserInfoResponse) response).getUserView());
        }
        return true;
    }
}
