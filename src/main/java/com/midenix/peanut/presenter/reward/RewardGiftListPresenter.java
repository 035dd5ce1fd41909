/*
 * Loads gift lists through a model and pushes them into a view. The two request methods hit
 * different endpoints, and their replies go to separate view methods, loadGiftList and
 * loadGiftListv2.
 */
package com.midenix.peanut.presenter.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.impl.reward.RewardGiftListModelImpl;
import com.midenix.peanut.model.response.reward.RewardGiftListResponse;
import com.midenix.peanut.model.reward.IRewardGiftListModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.view.reward.IRewardGiftListView;

public class RewardGiftListPresenter extends BasePresenter {
    private IRewardGiftListView view;
    /**
     * Created in the constructor, so each presenter owns its own model instance.
     */
    private IRewardGiftListModel model;

    public RewardGiftListPresenter(IRewardGiftListView view) {
        this.view = view;
        this.model = new RewardGiftListModelImpl();
    }

    public void getGiftList(int pageIndex) {
        model.getGiftList(pageIndex, this);
    }

    public void getHiGirlGiftList(int senderType){
        model.getHiGirlGiftList(senderType, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/space/getGiftList.gg")) {
            RewardGiftListResponse resp = (RewardGiftListResponse)response;
            // A null list is skipped so the view never receives null; an empty list is still
            // passed on.
            if (null != resp.getGiftList()) {
                view.loadGiftList(resp.getGiftList());
            }
        } else if (url.equals("/space/getHiGirlGiftList.gg")) {
            RewardGiftListResponse resp = (RewardGiftListResponse)response;
            if (null != resp.getGiftList()) {
                view.loadGiftListv2(resp.getGiftList());
            }
        }
        // Reports every success as handled without calling the base handler, even for paths not
        // matched above.
        return true;
    }
}
