/*
 * Presenter for the screen that lists the user's confidantes. It sends three requests to
 * NetworkDataApi, passing itself as the callback, and routes the replies back into the activity
 * held as its context. Replies are matched by endpoint path, and only the confidante-list and
 * invitation-record replies update the screen. The progress dialog is closed on every success.
 */
package com.midenix.peanut.presenter.reward;

import android.content.Context;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GirlFriendsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendsActivity;

public class GirlFriendsPresenter extends Presenter {

  /**
   * Must be a GirlFriendsActivity, because success handling casts it to that type.
   */
  private Context context;

  public GirlFriendsPresenter(Context context) {
    this.context = context;
  }

  public void getMyConfidante(){
    NetworkDataApi.getMyConfidante(this);
  }
  public void deleteSeduceMaterial(String materialUid){
    NetworkDataApi.deleteSeduceMaterial(materialUid, this);
  }
  public void takeInvitationRecord(String uid){
    NetworkDataApi.takeInvitationRecord(uid,this);
  }
  @Override
  public boolean onSuccess(String url, BaseResponse response) {
    DialogUtils.closeProgressFragment();
    // The screen is updated only when the base handler returns false for this reply.
    if (!super.onSuccess(url, response)) {
      if (url.equals("/confidante/getMyConfidante.gg")) {
          ((GirlFriendsActivity)context).loadListData((GirlFriendsResponse)response);
      }else if (url.equals("/confidante/takeInvitationRecord.gg")){
        // Only status 1 shows the reward toast and reloads the whole screen; any other status
        // leaves the screen unchanged.
        if (response.getStatus() == 1){
          UIUtils.showToast("您已成功领取400积分红包");
          ((GirlFriendsActivity)context).refreshAll();
        }
      }
    }
    return super.onSuccess(url, response);
  }
  @Override
  public boolean onFailure(String url, HttpException e) {
    return super.onFailure(url, e);
  }
}
