package com.midenix.peanut.util;

import android.util.SparseArray;

/**
 * Short texts that the gift folder shows for its system message types (see
 * ChatUtils.giftFolderSystemTypes). Types without one show the message's own content.
 */
public class GiftFolderMapUtil {

    private static final SparseArray<String> GIFT_DESC = new SparseArray<>();

    static {
        // gifts sent
        GIFT_DESC.put(60401, "送你一份礼物");
        GIFT_DESC.put(60501, "送你一份礼物");
        GIFT_DESC.put(60601, "送你一份礼物");
        GIFT_DESC.put(60701, "送你一份礼物");
        // gifts signed for (ITypeId.MSG_GIFT_SINGED1..4)
        GIFT_DESC.put(60407, "礼物已签收");
        GIFT_DESC.put(60507, "礼物已签收");
        GIFT_DESC.put(60605, "礼物已签收");
        GIFT_DESC.put(60705, "礼物已签收");
        // red packets received (ITypeId.MSG_HONGBAO_SUCEESS1/2)
        GIFT_DESC.put(60804, "红包已领取");
        GIFT_DESC.put(60904, "红包已领取");
    }

    /**
     * The text for this type id, or null when it has none.
     */
    public static String getGiftDescById(int typeId) {
        return GIFT_DESC.get(typeId);
    }
}
