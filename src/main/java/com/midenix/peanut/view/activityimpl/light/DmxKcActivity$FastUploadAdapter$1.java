package com.midenix.peanut.view.activityimpl.light;

import android.content.Intent;
import android.view.View;

import com.midenix.peanut.model.response.lightinteraction.GetFastUploadResponse;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

/**
 * Opens the upload screen that matches the item's media type. The adventure id is always passed as
 * a String.
 */
final class DmxKcActivity$FastUploadAdapter$1
  implements View.OnClickListener
{
  final DmxKcActivity.FastUploadAdapter adapter;
  final GetFastUploadResponse.CollectBigAdventureBean bean;

  DmxKcActivity$FastUploadAdapter$1(DmxKcActivity.FastUploadAdapter paramFastUploadAdapter, GetFastUploadResponse.CollectBigAdventureBean paramCollectBigAdventureBean)
  {
    this.adapter = paramFastUploadAdapter;
    this.bean = paramCollectBigAdventureBean;
  }

  public final void onClick(View paramView)
  {
    // Type 1 opens video recording, 2 opens photo publishing, and 3 opens sound recording. Any
    // other type does nothing.
    switch (this.bean.getMediaType())
    {
    case 1:
      IntentUtils.startDmxKcRecordVideoActivity(this.adapter.activity, "dmx_light_kit", "" + this.bean.getBigAdventureId());
      break;
    case 2:
    {
      Intent localIntent2 = new Intent(this.adapter.activity, DynamicPublishPhoto.class);
      localIntent2.putExtra("isTooldmx", 1);
      localIntent2.putExtra("dmxid", "" + this.bean.getBigAdventureId());
      this.adapter.activity.startActivity(localIntent2);
      break;
    }
    case 3:
    {
      Intent localIntent1 = new Intent(this.adapter.activity, SoundRecordActivity.class);
      localIntent1.putExtra("KEY_FLAG", 1141);
      localIntent1.putExtra("bigAdventureId", "" + this.bean.getBigAdventureId());
      this.adapter.activity.startActivity(localIntent1);
      break;
    }
    default:
      break;
    }
  }
}
