package com.midenix.peanut.util;

import android.app.Activity;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.PlayGifDialog;

/**
 * Maps a gift id to its frame animation (an animation-list drawable): the one named
 * "gift_anim_&lt;id&gt;" when the gift has its own, otherwise the common gift_anim.
 */
public class GiftMapUtil {

    private static final long PLAY_TIME = 2000;

    public static int getGiftById(int giftId) {
        int resId = UIUtils.getResources().getIdentifier("gift_anim_" + giftId, "drawable", UIUtils.getContext().getPackageName());
        return resId == 0 ? R.drawable.gift_anim : resId;
    }

    /**
     * Plays the gift's animation in a dialog over the activity for two seconds.
     */
    public static void playGiftById(int giftId, Activity activity) {
        final PlayGifDialog dialog = new PlayGifDialog(activity, giftId);
        dialog.show();
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, PLAY_TIME);
    }
}
