/*
 * Fetches reward lists either asynchronously, with this presenter as the callback, or directly
 * through the Imme variants, which return the response to the caller. Each asynchronous reply
 * first closes the progress dialog. If the parent leaves a reply unhandled, it goes to the owning
 * fragment, cast to the list-fragment type that matches the request path.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.Fragment;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.RewardGrilListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.fragmentimpl.reward.MyRewardGirlListFragment;
import com.midenix.peanut.view.fragmentimpl.reward.RewardGirlListFragment;

public class RewardGirlPresenter extends Presenter {
    private Fragment fragment;

    public RewardGirlPresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void getRewardGirlList(long uid, int status) {
        NetworkDataApi.getRewardGirlList(uid, status, this);
    }

    /**
     * Returns the response directly instead of passing it through onSuccess.
     */
    public RewardGrilListResponse getRewardGirlListImme(long uid, int status) {
        return NetworkDataApi.getRewardGirlListImme(uid, status);
    }

    public void getMyRewardGirlList(int type, int status) {
        NetworkDataApi.getMyRewardGirlList(type, status, this);
    }

    public RewardGrilListResponse getMyRewardGirlListImme(int type, int status) {
        return NetworkDataApi.getMyRewardGirlListImme(type, status);
    }

    public void getSpareTime() {
        NetworkDataApi.getInstance();
        NetworkDataApi.getSpareTime(this);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        // The progress dialog is closed first, for every reply.
        DialogUtils.closeProgressFragment();
        if (!super.onSuccess(url, res)) {
            // A getHiBoiing reply goes to RewardGirlListFragment and a getHiBoied reply to
            // MyRewardGirlListFragment, so the fragment given to the constructor must match the
            // request that was made.
            if (url.equals("/plugin/hiGirl/getHiBoiing.gg")) {
                ((RewardGirlListFragment) fragment).onTopicListResponse((RewardGrilListResponse) res);
            }
            if (url.equals("/plugin/hiGirl/getHiBoied.gg")) {
                ((MyRewardGirlListFragment) fragment).onTopicListResponse((RewardGrilListResponse) res);
            }
        }
        // Always reports the reply as handled.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Failures also close the progress dialog before the parent handles them.
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, e);
    }

}
