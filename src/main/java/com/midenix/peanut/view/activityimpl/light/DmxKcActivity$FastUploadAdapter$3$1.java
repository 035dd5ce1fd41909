package com.midenix.peanut.view.activityimpl.light;

import android.support.v4.app.DialogFragment;

import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.custome.CommonDialogListener;

/**
 * Handles the delete-confirmation dialog for a fast-upload item. Cancel only dismisses it.
 */
final class DmxKcActivity$FastUploadAdapter$3$1
  implements CommonDialogListener
{
  final DmxKcActivity$FastUploadAdapter$3 this$2;

  DmxKcActivity$FastUploadAdapter$3$1(DmxKcActivity$FastUploadAdapter$3 param3)
  {
    this.this$2 = param3;
  }

  public final void onCancel(DialogFragment paramDialogFragment)
  {
    paramDialogFragment.dismiss();
  }

  /**
   * Shows progress, then sends the delete by guid with the activity as the network callback. The
   * activity handles the result.
   */
  public final void onConfirm(DialogFragment paramDialogFragment)
  {
    DialogUtils.showProgressFragment("", this.this$2.adapter.activity.getSupportFragmentManager());
    NetworkDataApi.deleteFastUpload("" + this.this$2.bean.getGuid(), this.this$2.adapter.activity);
    paramDialogFragment.dismiss();
  }
}
