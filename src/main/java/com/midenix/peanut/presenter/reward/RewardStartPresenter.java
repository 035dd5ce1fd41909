/*
 * Starts a reward request from the given content, category and amount, and reports the outcome to
 * the view through separate success and failure callbacks.
 */
package com.midenix.peanut.presenter.reward;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.reward.RewardStartModelImpl;
import com.midenix.peanut.model.reward.IRewardStartModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.view.reward.IRewardStartView;

public class RewardStartPresenter extends BasePresenter{

  private IRewardStartView view;
  private IRewardStartModel model;

  public RewardStartPresenter(IRewardStartView view) {
    this.view = view;
    this.model = new RewardStartModelImpl();
  }

  public void startHiGirl(String content,int category,int money){
    model.startHiGirl(content, category, money,this);
  }

  @Override
  public boolean onSuccess(String url, BaseResponse response) {
    // Only the start endpoint triggers the view; success returns true without consulting the base
    // handler.
    if(url.equals("/plugin/hiGirl/start.gg")){
      view.hiGirlSuccess();
    }
    return true;

  }
  @Override
  public boolean onFailure(String url, HttpException e) {
    if(url.equals("/plugin/hiGirl/start.gg")){
      // The view is told first, then the base failure handler runs and supplies the result.
      view.hiGirlFailure();
    }
    return super.onFailure(url, e);
  }
}
