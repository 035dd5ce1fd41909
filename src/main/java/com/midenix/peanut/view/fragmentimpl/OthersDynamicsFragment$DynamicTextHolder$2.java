package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

/**
 * Delete handler for a text entry. The position is fixed when the listener is built, and that
 * value goes to deleteDynamic.
 */
final class OthersDynamicsFragment$DynamicTextHolder$2
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicTextHolder holder;
  final int position;

  OthersDynamicsFragment$DynamicTextHolder$2(OthersDynamicsFragment.DynamicTextHolder paramDynamicTextHolder, int paramInt)
  {
    this.holder = paramDynamicTextHolder;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    this.holder.fragment.deleteDynamic(this.position);
  }
}
