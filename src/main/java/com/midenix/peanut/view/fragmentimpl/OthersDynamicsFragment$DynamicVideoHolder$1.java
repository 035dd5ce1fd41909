package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

/**
 * Delete handler for a video entry. The position is captured when the listener is built and given
 * to deleteDynamic.
 */
final class OthersDynamicsFragment$DynamicVideoHolder$1
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicVideoHolder holder;
  final int position;

  OthersDynamicsFragment$DynamicVideoHolder$1(OthersDynamicsFragment.DynamicVideoHolder paramDynamicVideoHolder, int paramInt)
  {
    this.holder = paramDynamicVideoHolder;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.holder.fragment.deleteDynamic(this.position);
  }
}
