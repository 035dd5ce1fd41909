package com.midenix.peanut.view.activityimpl.light;

import android.view.View;

final class DmxKcActivity$1
  implements View.OnClickListener
{
  final DmxKcActivity activity;

  DmxKcActivity$1(DmxKcActivity paramDmxKcActivity)
  {
    this.activity = paramDmxKcActivity;
  }

  /**
   * Closes the owning DmxKcActivity.
   */
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
