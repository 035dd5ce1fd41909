package com.midenix.peanut.util;

import com.dalmerel.utils.UserPreference;

/**
 * Remembers, per chat partner, whether a gift from them waits to be received. A gift message sets
 * it; a message sent back to the partner receives the gift and clears it. Kept in
 * SharePreferenceUtil per logged-in user.
 */
public class GiftStateManager {

    private static final String KEY_GIFT_STATE = "GIFT_STATE_";

    private static String key(String userId) {
        return KEY_GIFT_STATE + UserPreference.getUserId() + "_" + userId;
    }

    /**
     * Marks the sender as having a gift waiting when the message type is a gift.
     */
    public static void checkGiftMessage(String from, String type) {
        if (ChatUtils.isGiftMessage(type)) {
            update(from, true);
        }
    }

    public static void update(String userId, boolean hasGift) {
        SharePreferenceUtil.saveBoolean(key(userId), hasGift);
    }

    public static boolean hasGift(String userId) {
        return SharePreferenceUtil.getBoolean(key(userId), false);
    }
}
