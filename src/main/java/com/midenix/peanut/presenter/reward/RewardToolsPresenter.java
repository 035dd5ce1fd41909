/*
 * Loads the user's seduce-material list for the tools screen and can delete an item, calling
 * NetworkDataApi directly with itself as the callback. After the progress dialog closes, the list
 * reply is cast and passed to the activity held as context.
 */
package com.midenix.peanut.presenter.reward;

import android.content.Context;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.RewardGrilListToolResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.reward.RewardGetGiftToolsActivity;

import java.util.List;

public class RewardToolsPresenter extends Presenter {

  /**
   * Must be a RewardGetGiftToolsActivity, because the list reply is delivered by casting to it.
   */
  private Context context;

  public RewardToolsPresenter(Context context) {
    this.context = context;
  }
  /**
   * The order value and the rows, cols and sets lists are forwarded unchanged to the request.
   */
  public void getMySeduceMaterialList(int order,List<Integer> rows,List<Integer> cols,List<Integer> sets){
    NetworkDataApi.getMySeduceMaterialList(order,rows,cols,sets,this);
  }
  public void deleteSeduceMaterial(String materialUid){
    NetworkDataApi.deleteSeduceMaterial(materialUid, this);
  }
  @Override
  public boolean onSuccess(String url, BaseResponse response) {
    DialogUtils.closeProgressFragment();
    // The activity is updated only when the base handler does not claim the reply.
    if (!super.onSuccess(url, response)) {
      if (url.equals("/tool/getMySeduceMaterialList.gg")) {
          ((RewardGetGiftToolsActivity)context).onTopicListResponse((RewardGrilListToolResponse)response);
      }
    }
    return super.onSuccess(url, response);
  }
  @Override
  public boolean onFailure(String url, HttpException e) {
    return super.onFailure(url, e);
  }
}
