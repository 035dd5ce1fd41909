package com.midenix.peanut.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static access to the app's default SharedPreferences (the same file as PreferenceUtil). Every
 * write is applied at once. Account states (pay, WeChat, ID card) are kept per logged-in user.
 */
public class SharePreferenceUtil {

    private static final String KEY_PAY_STATUS = "KEY_PAY_STATUS";
    private static final String KEY_WECHAT_CERTI_STATUS = "KEY_WECHAT_CERTI_STATUS";
    private static final String KEY_IDNO_STATUS = "KEY_IDNO_STATUS";
    private static final String KEY_LIGHT_SUPPLY_ACCESS_SHOW = "KEY_LIGHT_SUPPLY_ACCESS_SHOW";
    private static final String KEY_LOGIN_COUNT = "KEY_LOGIN_COUNT";
    private static final String KEY_LOGIN_COUNT_DAY = "KEY_LOGIN_COUNT_DAY";
    private static final String KEY_LAST_FIRST_LOGIN_TIME = "KEY_LAST_FIRST_LOGIN_TIME";
    private static final String KEY_HAS_TKS_LIST = "KEY_HAS_TKS_LIST";
    private static final String KEY_LAST_STORED_POPULARITY = "KEY_LAST_STORED_POPULARITY";
    private static final String KEY_HAS_GUIDE_RECEIVE_GIFT = "KEY_HAS_GUIDE_RECEIVE_GIFT";
    private static final String KEY_DYNAMIC_LIKED = "KEY_DYNAMIC_LIKED";
    private static final String KEY_SHOWED_CITY_FRAG = "KEY_SHOWED_CITY_FRAG";
    private static final String KEY_VIDEO_INVITED = "KEY_VIDEO_INVITED";
    private static final String KEY_WECHAT_INVITED = "KEY_WECHAT_INVITED";
    private static final String KEY_REDPACK_VIDEO_CLICK = "KEY_REDPACK_VIDEO_CLICK";
    private static final String KEY_USERICON_VIDEO_GUIDE = "KEY_USERICON_VIDEO_GUIDE";

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(UIUtils.getContext());
    }

    public static void saveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void saveString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void saveNum(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getNum(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void saveLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing is stored.
     */
    public static long getLong(String key) {
        return getSp().getLong(key, 0L);
    }

    /**
     * isPayUser of the logged-in user as login reported it; 0 means never paid.
     */
    public static void savePayStatus(int status) {
        saveNum(UserPreference.getUserId() + KEY_PAY_STATUS, status);
    }

    public static int getPayStatus() {
        return getNum(UserPreference.getUserId() + KEY_PAY_STATUS, 0);
    }

    public static void saveWeChatCertiStatus(int status) {
        saveNum(UserPreference.getUserId() + KEY_WECHAT_CERTI_STATUS, status);
    }

    public static int getWeChatCertiStatus() {
        return getNum(UserPreference.getUserId() + KEY_WECHAT_CERTI_STATUS, 0);
    }

    public static void saveIdnoStatus(int status) {
        saveNum(UserPreference.getUserId() + KEY_IDNO_STATUS, status);
    }

    public static int getIdnoStatus() {
        return getNum(UserPreference.getUserId() + KEY_IDNO_STATUS, 0);
    }

    public static void saveLightSupplyAccessShow(String userId, int show) {
        saveNum(userId + KEY_LIGHT_SUPPLY_ACCESS_SHOW, show);
    }

    public static int getLightSupplyAccessShow(String userId) {
        return getNum(userId + KEY_LIGHT_SUPPLY_ACCESS_SHOW, 0);
    }

    /**
     * Counts one more login of this user today. The count starts again from 1 on a new day.
     */
    public static void saveLoginCountByDay(String userId) {
        String today = StringUtil.getCurrentDate();
        int count = today.equals(getString(userId + KEY_LOGIN_COUNT_DAY, "")) ? getLoginCountByDay(userId) : 0;
        getSp().edit().putString(userId + KEY_LOGIN_COUNT_DAY, today)
                .putInt(userId + KEY_LOGIN_COUNT, count + 1).apply();
    }

    /**
     * Logins of this user today, 0 when none was counted today.
     */
    public static int getLoginCountByDay(String userId) {
        if (!StringUtil.getCurrentDate().equals(getString(userId + KEY_LOGIN_COUNT_DAY, ""))) {
            return 0;
        }
        return getNum(userId + KEY_LOGIN_COUNT, 0);
    }

    /**
     * Stores now as the time of this user's first login of the day.
     */
    public static void saveLastFirstLoginTime(String userId) {
        saveLong(userId + KEY_LAST_FIRST_LOGIN_TIME, System.currentTimeMillis());
    }

    /**
     * 0 when none was stored.
     */
    public static long getLastFirstLoginTime(String userId) {
        return getLong(userId + KEY_LAST_FIRST_LOGIN_TIME);
    }

    /**
     * Whether the current user already thanked this user for a like.
     */
    public static boolean hadTksToUser(String userId) {
        return getSp().getStringSet(UserPreference.getUserId() + KEY_HAS_TKS_LIST, new HashSet<String>()).contains(userId);
    }

    public static void addHasTksList(List<String> userIds) {
        String key = UserPreference.getUserId() + KEY_HAS_TKS_LIST;
        // The stored set must not be changed in place, so a copy is written back.
        Set<String> ids = new HashSet<>(getSp().getStringSet(key, new HashSet<String>()));
        ids.addAll(userIds);
        getSp().edit().putStringSet(key, ids).apply();
    }

    public static int getLastStoredPopularity() {
        return getNum(UserPreference.getUserId() + KEY_LAST_STORED_POPULARITY, 0);
    }

    public static void setLastStoredPopularity(int popularity) {
        saveNum(UserPreference.getUserId() + KEY_LAST_STORED_POPULARITY, popularity);
    }

    public static boolean getHasGuideReceiveGift() {
        return getBoolean(UserPreference.getUserId() + KEY_HAS_GUIDE_RECEIVE_GIFT, false);
    }

    public static void saveHasGuideReceiveGift() {
        saveBoolean(UserPreference.getUserId() + KEY_HAS_GUIDE_RECEIVE_GIFT, true);
    }

    public static void saveUserDynamicLikedState(String dynamicId) {
        saveBoolean(UserPreference.getUserId() + KEY_DYNAMIC_LIKED + dynamicId, true);
    }

    public static boolean getUserDynamicLikedState(String dynamicId) {
        return getBoolean(UserPreference.getUserId() + KEY_DYNAMIC_LIKED + dynamicId, false);
    }

    public static void saveShowedCityFrag() {
        saveBoolean(UserPreference.getUserId() + KEY_SHOWED_CITY_FRAG, true);
    }

    public static void setVideoInvited(String userId) {
        saveBoolean(UserPreference.getUserId() + KEY_VIDEO_INVITED + userId, true);
    }

    public static boolean isVideoInvited(String userId) {
        return getBoolean(UserPreference.getUserId() + KEY_VIDEO_INVITED + userId, false);
    }

    public static void setWeChatInvited(String userId) {
        saveBoolean(UserPreference.getUserId() + KEY_WECHAT_INVITED + userId, true);
    }

    public static boolean isWeChatInvited(String userId) {
        return getBoolean(UserPreference.getUserId() + KEY_WECHAT_INVITED + userId, false);
    }

    public static boolean getRedPackVideoClickState() {
        return getBoolean(UserPreference.getUserId() + KEY_REDPACK_VIDEO_CLICK, false);
    }

    public static void setRedPackVideoClickState() {
        saveBoolean(UserPreference.getUserId() + KEY_REDPACK_VIDEO_CLICK, true);
    }

    public static boolean getUserIconVideoGuideState() {
        return getBoolean(KEY_USERICON_VIDEO_GUIDE, false);
    }

    public static void setUserIconVideoGuideState() {
        saveBoolean(KEY_USERICON_VIDEO_GUIDE, true);
    }
}
