package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

/**
 * Delete handler for an image entry. The position is fixed at bind time and passed as-is to
 * deleteDynamic.
 */
final class OthersDynamicsFragment$DynamicImageHolder$1
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicImageHolder holder;
  final int position;

  OthersDynamicsFragment$DynamicImageHolder$1(OthersDynamicsFragment.DynamicImageHolder paramDynamicImageHolder, int paramInt)
  {
    this.holder = paramDynamicImageHolder;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.holder.fragment.deleteDynamic(this.position);
  }
}
