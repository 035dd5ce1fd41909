package com.midenix.peanut.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

/**
 * When a row's fade-out finishes, its item is removed from the adapter's list.
 */
final class OrderReceiveAdapter$1 extends AnimatorListenerAdapter {
  final OrderReceiveAdapter adapter;
  final RecyclerView.ViewHolder holder;

  OrderReceiveAdapter$1(OrderReceiveAdapter adapter,
      RecyclerView.ViewHolder holder) {
    super();
    this.adapter=adapter;
    this.holder=holder;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // Only an alpha ObjectAnimator triggers removal; other animations reported here are ignored.
    if (((animator instanceof ObjectAnimator)) && ("alpha".equals(((ObjectAnimator)animator).getPropertyName())))
    {
      int pos = this.holder.getAdapterPosition();
      // getAdapterPosition returns -1 while a layout is pending, so the last laid-out position is
      // used instead.
      if (pos < 0) {
        pos = this.holder.getLayoutPosition();
      }
      // The bounds check stops a second removal, or a removal from a list that has already shrunk.
      if ((pos >= 0) && (pos < this.adapter.items.size())) {
        this.adapter.items.remove(pos);
        this.adapter.notifyDataSetChanged();
        // The view will be recycled, so its opacity is restored. Otherwise it would reappear fully
        // transparent.
        ViewCompat.setAlpha(this.holder.itemView, 1.0F);
      }
    }
  }
}
