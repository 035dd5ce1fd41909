package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

/**
 * Delete handler for a photo entry. The position is fixed when the listener is built and passed
 * unchanged to deleteDynamic.
 */
final class OthersDynamicsFragment$DynamicPhotoHolder$1
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicPhotoHolder holder;
  final int position;

  OthersDynamicsFragment$DynamicPhotoHolder$1(OthersDynamicsFragment.DynamicPhotoHolder paramDynamicPhotoHolder, int paramInt)
  {
    this.holder = paramDynamicPhotoHolder;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.holder.fragment.deleteDynamic(this.position);
  }
}
