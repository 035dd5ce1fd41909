/*
 * Routes the navigation bar's back button on EmotionSelectActivity through saveEmotions, the same
 * save-or-leave path as the hardware back key.
 */
package com.midenix.peanut.view.activityimpl;

import android.view.View;

final class NavigationBackListener implements View.OnClickListener {

    /**
     * {@link EmotionSelectActivity}
     */
    private final EmotionSelectActivity activity;

    NavigationBackListener(EmotionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveEmotions();
    }
}
