package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.view.View;

import com.midenix.peanut.date.DateHomeActivity;

/**
 * Opens DateHomeActivity from the enclosing activity. The clicked view is unused and no extras are
 * passed.
 */
final class MyDynamicsActivity$DateDynamicHolder$2 implements View.OnClickListener {
    final MyDynamicsActivity.DateDynamicHolder holder;

    MyDynamicsActivity$DateDynamicHolder$2(MyDynamicsActivity.DateDynamicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.this$0.startActivity(new Intent(holder.this$0, DateHomeActivity.class));
    }
}
