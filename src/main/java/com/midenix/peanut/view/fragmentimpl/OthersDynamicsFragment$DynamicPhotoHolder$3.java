package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.view.View;

import com.midenix.peanut.date.DateHomeActivity;

final class OthersDynamicsFragment$DynamicPhotoHolder$3
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicPhotoHolder holder;

  OthersDynamicsFragment$DynamicPhotoHolder$3(OthersDynamicsFragment.DynamicPhotoHolder paramDynamicPhotoHolder)
  {
    this.holder = paramDynamicPhotoHolder;
  }

  /**
   * Opens DateHomeActivity from the fragment's activity. getActivity() returns null once the
   * fragment is detached, so this needs an attached fragment.
   */
  public final void onClick(View paramView)
  {
    this.holder.fragment.startActivity(new Intent(this.holder.fragment.getActivity(), DateHomeActivity.class));
  }
}
