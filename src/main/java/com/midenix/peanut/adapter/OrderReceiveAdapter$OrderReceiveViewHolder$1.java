package com.midenix.peanut.adapter;

/**
 * Defers startAnimation for the holder captured at construction, so it can be posted and run
 * later.
 */
final class OrderReceiveAdapter$OrderReceiveViewHolder$1 implements Runnable {
  final OrderReceiveAdapter adapter;
  final OrderReceiveAdapter.OrderReceiveViewHolder holder;

  OrderReceiveAdapter$OrderReceiveViewHolder$1(OrderReceiveAdapter adapter,
      OrderReceiveAdapter.OrderReceiveViewHolder holder) {
    this.adapter=adapter;
    this.holder=holder;
  }

  @Override public final void run() {
    adapter.startAnimation(this.holder);
  }
}
