package com.midenix.peanut.encounter;

/**
 * When posted, refreshes this holder's row through the adapter's updateHolder.
 */
final class EncoubterReceiveAdapter$ViewHolder$1 implements Runnable {
    final EncoubterReceiveAdapter.ViewHolder holder;

    EncoubterReceiveAdapter$ViewHolder$1(EncoubterReceiveAdapter.ViewHolder holder1) {
        holder = holder1;
    }

    @Override
    public final void run() {
    	EncoubterReceiveAdapter.updateHolder(holder.adapter, holder);
    }
}
