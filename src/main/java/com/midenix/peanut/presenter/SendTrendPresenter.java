/*
 * Sends a text or photo trend post through SendTrendModelImpl. sendTrend checks the note from the
 * view against the shared Constants.mSelectedImage list, strips emoji and starts the request.
 * onStart then shows a non-cancelable progress dialog through the view's fragment manager, which
 * needs the view to be a SendTrendActivity. Success or failure closes the dialog and tells the
 * view whether sending worked.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.SendTrendModelImpl;
import com.midenix.peanut.model.response.SendNotesResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISendTrendView;
import com.midenix.peanut.view.activityimpl.SendTrendActivity;

/**
 * 描述：动态页面发送动态的Presenter
 *
 */
public class SendTrendPresenter extends Presenter {
  private ISendTrendView view;
  private SendTrendModelImpl model;

  public SendTrendPresenter(ISendTrendView view) {
    this.view = view;
    model = new SendTrendModelImpl();
  }

  public void sendTrend(int notesCategory) {
    String note = view.getTrend();
    // 动态参数检查 调用网络访问接口
    if(StringUtil.isEmpty(note) && Constants.mSelectedImage.size() == 0){
      showToast("请填写动态");
    }else {
      note = StringUtil.emojiFilte(note);
      model.sendTrend(note, notesCategory, this);
      view.startSend();
    }
  }

  @Override
  public boolean onStart(String tag) {
    DialogUtils.showProgressFragment(null,((SendTrendActivity)view).getSupportFragmentManager()).setCancelable(false);
    // The base onStart result only decides whether to log. This method returns true regardless.
    if (!super.onStart(tag)) {
      LogUtil.i(tag,"onstart");
    }
    return true;
  }

  @Override
  public boolean onLoading(String tag, long totalSize, long transferedSize, boolean isUploading) {
    if (!super.onLoading(tag, totalSize, transferedSize, isUploading)) {
      LogUtil.i(tag,"onLoading total =" + totalSize + "::current =" + transferedSize + " :: isUploading=" + isUploading);
    }
    return true;
  }

  @Override
  public boolean onSuccess(String tag, BaseResponse object) {
    DialogUtils.closeProgressFragment();
    if (tag == "/recommend/sendNotes.gg" || tag == "/recommend/sendPhotoNotes.gg") {
      SendNotesResponse response = (SendNotesResponse) object;

      // Error codes -17, -10, -11 and -15 each show the server's error message before the outcome
      // is decided below.
      if(response.getErrorCode() == -17){
        view.showToast(response.getErrorMsg());
      }else if(response.getErrorCode() == -10){
        view.showToast(response.getErrorMsg());
      }else if(response.getErrorCode() == -11){
        view.showToast(response.getErrorMsg());
      }else if(response.getErrorCode() == -15){
        view.showToast(response.getErrorMsg());
      }
      // An intercepted error code counts as failure. Otherwise a non-empty returned note counts as
      // success and an empty one as failure.
      if(IntentUtils.actionIntercept(response.getErrorCode())){
        view.onSendTrendFail();
      }else if(!StringUtil.isEmpty(response.getNote())){
        showToast("上传成功");
        view.onSendTrendSuccess();
      }else{
        view.onSendTrendFail();
      }
    }
    return true;
  }

  @Override
  public boolean onFailure(String tag, HttpException error) {
    DialogUtils.closeProgressFragment();
    if(!super.onFailure(tag,error)){
      // Code 1002 gets a missing-file toast only when the base handler did not consume the error.
      if(error.code == 1002){
        view.showToast("上传的文件找不到");
      }
    }
    if (tag == "/recommend/sendNotes.gg" || tag == "/recommend/sendPhotoNotes.gg") {
      view.onSendTrendFail();
    }
    return true;
  }
}
