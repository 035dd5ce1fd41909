package com.midenix.peanut.view.activityimpl;

import android.support.v7.widget.RecyclerView;

/**
 * Listens to the dynamics list's scroll state. Only idle and dragging trigger work; settling and
 * other states are ignored.
 */
final class MyDynamicsActivity$2 extends RecyclerView.OnScrollListener {
    final MyDynamicsActivity activity;

    MyDynamicsActivity$2(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int newState) {
        super.onScrollStateChanged(recyclerview, newState);
        // 0: scrolling stopped, 1: dragged by the user
        switch (newState) {
            case 0:
                activity.enterAnim();
                break;
            case 1:
                MyDynamicsActivity.access$4300(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        // Scroll distances are not used; only the state changes above matter.
        super.onScrolled(recyclerview, dx, dy);
    }
}
