package com.midenix.peanut.view.activityimpl;

import android.view.View;

import com.midenix.peanut.util.IntentUtils;

/**
 * Opens a browser intent built from the holder's dynamics. It is tagged with a fixed source string
 * and the position captured at bind time.
 */
final class MyDynamicsActivity$LinkDynamicHolder$1 implements View.OnClickListener {
    final MyDynamicsActivity.LinkDynamicHolder holder;
    final int position;

    MyDynamicsActivity$LinkDynamicHolder$1(MyDynamicsActivity.LinkDynamicHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.this$0.startActivity(IntentUtils.getBrowserIntent(MyDynamicsActivity.access$4200(holder.dynamics),
                "from_n_v_dynamic_me", position));
    }
}
