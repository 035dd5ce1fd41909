package com.midenix.peanut.animator.transition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Starts an activity so that its view grows out of a view of this screen: the source view's
 * place on screen travels in the intent, and ActivityTransition in the started activity animates
 * from it.
 */
public class ActivityTransitionLauncher {

    static final String EXTRA_FROM_LEFT = "transition_from_left";
    static final String EXTRA_FROM_TOP = "transition_from_top";
    static final String EXTRA_FROM_WIDTH = "transition_from_width";
    static final String EXTRA_FROM_HEIGHT = "transition_from_height";

    private final Activity activity;
    private View fromView;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    public ActivityTransitionLauncher from(View view) {
        this.fromView = view;
        return this;
    }

    /**
     * Starts the activity without the window animation, which the view animation replaces.
     */
    public void launch(Intent intent) {
        if (fromView != null) {
            int[] location = new int[2];
            fromView.getLocationOnScreen(location);
            intent.putExtra(EXTRA_FROM_LEFT, location[0]);
            intent.putExtra(EXTRA_FROM_TOP, location[1]);
            intent.putExtra(EXTRA_FROM_WIDTH, fromView.getWidth());
            intent.putExtra(EXTRA_FROM_HEIGHT, fromView.getHeight());
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
