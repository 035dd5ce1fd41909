package com.midenix.peanut.util;

import android.app.Activity;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.view.widget.PlayGifDialog;

/**
 * Maps a gift id to its frame animation. The animation of gift n is the drawable resource named
 * "gift_anim_n" (an animation-list); a gift without one has none.
 */
public class GiftMapUtil {

    private static final long PLAY_TIME = 2000;

    /**
     * The animation's drawable id, or -1 when the gift has none.
     */
    public static int getGiftById(int giftId) {
        int resId = UIUtils.getResources().getIdentifier("gift_anim_" + giftId, "drawable", UIUtils.getContext().getPackageName());
        return resId == 0 ? -1 : resId;
    }

    /**
     * Plays the gift's animation in a dialog over the activity for two seconds. Nothing is shown
     * for a gift without an animation.
     */
    public static void playGiftById(int giftId, Activity activity) {
        if (getGiftById(giftId) == -1) {
            return;
        }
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
