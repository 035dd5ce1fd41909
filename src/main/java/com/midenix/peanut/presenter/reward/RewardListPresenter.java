/*
 * Requests the reward list through the model and hands the reply's content to the view, closing
 * the progress dialog whether the call succeeds or fails.
 */
package com.midenix.peanut.presenter.reward;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.reward.RewardListModelImpl;
import com.midenix.peanut.model.response.reward.RewardlistResponse;
import com.midenix.peanut.model.reward.IRewardListModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.reward.IRewardListView;

public class RewardListPresenter extends BasePresenter {
  IRewardListView view;
  IRewardListModel  model;

  public RewardListPresenter(IRewardListView view) {
    this.view = view;
    this.model = new RewardListModelImpl();
  }

  public void getRewardList(){
    model.getRewardList(this);
  }

  @Override
  public boolean onSuccess(String url, BaseResponse response) {
    DialogUtils.closeProgressFragment();
    if(url.equals("/plugin/hiGirl/getHiGirling.gg")){
      RewardlistResponse resp = (RewardlistResponse)response;
      // Null content is skipped, so the view is only called with a list.
      if(null != resp.getContent()){
        view.loadList(resp.getContent());
      }
    }
    // Returns true without calling the base handler, so base success handling is bypassed here.
    return true;
  }
  @Override
  public boolean onFailure(String url, HttpException e) {
    DialogUtils.closeProgressFragment();
    return super.onFailure(url, e);
  }
}
