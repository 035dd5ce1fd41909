/*
 * Fetches the list of reward themes through the model and hands it to the view, closing the
 * progress dialog on both success and failure so it does not stay open after a reply.
 */
package com.midenix.peanut.presenter.reward;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.impl.reward.RewardThemeModelImpl;
import com.midenix.peanut.model.response.reward.RewardThemeResponse;
import com.midenix.peanut.model.reward.IRewardThemeModel;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.reward.IRewardThemeView;

import java.util.List;

public class RewardThemePresenter extends BasePresenter {

  private IRewardThemeView view;
  private IRewardThemeModel model;
  public RewardThemePresenter(IRewardThemeView view) {
    this.view = view;
    // A fresh theme model is created for each presenter, so this model instance is not shared with
    // other presenters.
    model=new RewardThemeModelImpl();
  }
  public void getRewardTheme(){
    model.getRewardThemes(this);
  }
  @Override
  public boolean onSuccess(String url, BaseResponse response) {
    DialogUtils.closeProgressFragment();
    if(url.equals("/plugin/hiGirl/getCategory.gg")){
      RewardThemeResponse resp = (RewardThemeResponse) response;
      List<RewardTheme> themeList= resp.getCategoryList();
      // A null category list is ignored, leaving the view's current themes in place.
      if(null != themeList){
        view.loadTheme(themeList);
      }

    }
    // Always reports success as handled without calling the base handler.
    return true;
  }

  @Override
  public boolean onFailure(String url, HttpException e) {
    DialogUtils.closeProgressFragment();
    return super.onFailure(url, e);
  }
}
