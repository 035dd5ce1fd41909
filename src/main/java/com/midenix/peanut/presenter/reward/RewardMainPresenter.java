/*
 * Drives the main reward screen with two models: one for the reward lists and one for reward
 * themes, the same theme model type RewardThemePresenter uses. Each request passes this presenter
 * as the callback, and onSuccess tells replies apart by endpoint path before casting them to their
 * response types. Unlike the theme reply, the list reply reaches the view as the whole response
 * object.
 */
package com.midenix.peanut.presenter.reward;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.impl.reward.IRewardMainModelImpl;
import com.midenix.peanut.model.impl.reward.RewardThemeModelImpl;
import com.midenix.peanut.model.response.reward.RewardMainlistResponse;
import com.midenix.peanut.model.response.reward.RewardThemeResponse;
import com.midenix.peanut.model.reward.IRewardMainModel;
import com.midenix.peanut.model.reward.IRewardThemeModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.view.reward.IRewardMainView;

import java.util.List;

public class RewardMainPresenter extends BasePresenter{
    private IRewardMainView view;
    private IRewardMainModel model;
    private IRewardThemeModel themeModel;

    public RewardMainPresenter(IRewardMainView view) {
        this.view = view;
        this.model = new IRewardMainModelImpl();
        this.themeModel = new RewardThemeModelImpl();
    }

    public void getHiGirledV2() {
        // Passes 0L as the first argument to the model.
        model.getHiGirledV2(0L, this);
    }

    public void getHiGirlingV2() {
          model.getHiGirlingV2(this);
    }

    public void getRewardTheme(){
        themeModel.getRewardThemes(this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/plugin/hiGirl/getHiGirlingV2.gg")) {
            RewardMainlistResponse resp = (RewardMainlistResponse)response;
            // No null check here: the view gets the cast response as it is.
            view.loadRewardList(resp);
        } else if (url.equals("/plugin/hiGirl/getCategory.gg")) {
            RewardThemeResponse resp = (RewardThemeResponse) response;
            List<RewardTheme> themeList= resp.getCategoryList();
            if(null != themeList){
                view.loadTheme(themeList);
            }

        }
        // After routing, the base handler still decides the return value, so shared success
        // handling runs for every reply.
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        return super.onFailure(url, e);
    }
}
