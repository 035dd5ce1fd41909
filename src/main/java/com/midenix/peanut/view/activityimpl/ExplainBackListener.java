/*
 * Closes the ExplainPopularActivity it was created with when its view, the navigation bar's back
 * button, is tapped.
 */
package com.midenix.peanut.view.activityimpl;

import android.view.View;

final class ExplainBackListener implements View.OnClickListener {

    /**
     * {@link ExplainPopularActivity}
     */
    private final ExplainPopularActivity activity;

    ExplainBackListener(ExplainPopularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
