package com.midenix.peanut.view.activityimpl.light;

import android.view.View;

import com.midenix.peanut.model.response.lightinteraction.GetFastUploadResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.StringUtil;

/**
 * Delete button for a fast-upload item. Nothing is deleted until the dialog is confirmed.
 */
final class DmxKcActivity$FastUploadAdapter$3
  implements View.OnClickListener
{
  final DmxKcActivity.FastUploadAdapter adapter;
  final GetFastUploadResponse.CollectBigAdventureBean bean;
  String imageUrl;

  DmxKcActivity$FastUploadAdapter$3(DmxKcActivity.FastUploadAdapter paramFastUploadAdapter, GetFastUploadResponse.CollectBigAdventureBean paramCollectBigAdventureBean)
  {
    this.adapter = paramFastUploadAdapter;
    this.bean = paramCollectBigAdventureBean;
    // The preview uses firstPath, or mediaUrl when firstPath is empty. It is computed once, when
    // the listener is built.
    this.imageUrl = StringUtil.isEmpty(this.bean.getFirstPath()) ? this.bean.getMediaUrl() : this.bean.getFirstPath();
  }

  public final void onClick(View paramView)
  {
    DialogUtils.showImageTwoButtonDialog("删除后不能回复，建议不要删除", this.imageUrl, "确认", new DmxKcActivity$FastUploadAdapter$3$1(this), this.adapter.activity.getSupportFragmentManager());
  }
}
