/*
 * Handles the save button on EmotionSelectActivity by reading the activity's tags and
 * selectedLabels directly and uploading them with no confirmation dialog.
 */
package com.midenix.peanut.view.activityimpl;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;

import java.util.List;

final class SaveClickListener implements View.OnClickListener {

    /**
     * {@link EmotionSelectActivity}
     */
    private final EmotionSelectActivity activity;

    SaveClickListener(EmotionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rebuilds the selection from scratch so an earlier attempt's labels are not sent twice.
        activity.selectedLabels.clear();
        for (EmotionSelectActivity.EmotionTag tag : activity.tags) {
            if (tag.selected) {
                activity.selectedLabels.add(tag.label);
            }
        }
        // With something selected, it shows progress, hides the keyboard and uploads, leaving
        // SaveEmotionCallback to close the dialog and the screen. With nothing selected, it just
        // finishes.
        if (activity.selectedLabels.size() > 0) {
            DialogFragment fragment = DialogUtils.showProgressFragment(null, activity.getSupportFragmentManager());
            KeyBoardUtil.closeKeybord(activity.addEmotionInput, activity);
            List<String> emotions = activity.selectedLabels;
            if (emotions != null && emotions.size() > 0) {
                NetworkDataApi.getInstance().putMoodLabel(emotions, new SaveEmotionCallback(activity, fragment));
            }
        } else {
            activity.finish();
        }
    }
}
