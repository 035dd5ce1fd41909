package com.midenix.peanut.view.activityimpl;

import android.view.View;

/**
 * Delete click for one row. The position is fixed when the listener is created, at bind time.
 */
final class MyDynamicsActivity$DynamicHolder$2 implements View.OnClickListener {
    final MyDynamicsActivity.DynamicHolder holder;
    final int position;

    MyDynamicsActivity$DynamicHolder$2(MyDynamicsActivity.DynamicHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.this$0.deleteDynamic(position);
    }
}
