/*
 * Drives the wish-gift screen. It updates the user's wish gift and asks followers for a gift
 * through NetworkDataApi, and loads the follower list through the FansListProvider singleton.
 * Network results are routed by request tag to matching success or failure callbacks on
 * SelectWishGiftView, while the fan list arrives through onCallback. All network results are then
 * passed on to BasePresenter.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.data.FansListProvider;
import com.midenix.peanut.model.response.AskForGiftResponse;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.SelectWishGiftView;

import java.util.List;

/**
 * 描述：选择想要的见面礼的Presenter
 *
 */
public class SelectWishGiftPresenter extends BasePresenter implements FansListProvider.CallBack {
    private SelectWishGiftView view;

    public SelectWishGiftPresenter(SelectWishGiftView view) {
        this.view = view;
    }

    public void updateUserWishGift(long giftId) {
        NetworkDataApi.updateUserWishGift(SelectWishGiftPresenter.this, giftId);
    }

    public void getMyFansList() {
        // The list is delivered through onCallback rather than onSuccess. Only a failed followers
        // request shows up in onFailure.
        FansListProvider.getInstance().loadData(true, SelectWishGiftPresenter.this);
    }

    public void askForGift(List<Long> toUserIds, long giftId) {
        NetworkDataApi.askForGift(SelectWishGiftPresenter.this, toUserIds, giftId);
    }


    @Override
    public boolean onSuccess(String tag, BaseResponse response) {
        if ("/space/updateUserWishGift.gg".equals(tag)) {
            // A null or unsuccessful response that arrives on the success path is still reported
            // to the view as a failure.
            if (response != null && response.isSuccessful()) {
                view.onUpdateUserWishGiftSuccess();
            } else {
                view.onUpdateUserWishGiftFailure();
            }
        } else if ("/gift/askForGift.gg".equals(tag)) {
            // The success callback needs a successful AskForGiftResponse. Otherwise the raw
            // response goes to the failure callback, and it may be null.
            if (response != null && response.isSuccessful() && response instanceof AskForGiftResponse) {
                view.onAskForGiftSuccess((AskForGiftResponse) response);
            } else {
                view.onAskForGiftFailure(response);
            }
        }
        return super.onSuccess(tag, response);
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        if ("/space/updateUserWishGift.gg".equals(tag)) {
            view.onUpdateUserWishGiftFailure();
        } else if ("/relationship/followers.gg".equals(tag)) {
            view.onGetMyFansListFailure();
        } else if ("/gift/askForGift.gg".equals(tag)) {
            // A transport failure has no response body, so null is passed.
            view.onAskForGiftFailure(null);
        }
        return super.onFailure(tag, error);
    }


    @Override
    public void onCallback(List<FollowersResponse.FollowersBean.FollowUserViewBean> fansList) {
        view.onGetMyFansListSuccess(fansList);
    }

    @Override
    public String tag() {
        return "SelectWishGiftPresenter";
    }

}
