package com.midenix.peanut.util;

import com.midenix.peanut.model.bean.MeetDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide values shared between screens: the picture picker's selection, the search filter,
 * the discover red-dot counters and the encounter state. Nothing here is persisted; QuestionUtil
 * saves and restores the dot counters itself.
 */
public class Constants {

    /**
     * Paths picked in the picture picker. The picker fills it and the next screen reads it.
     */
    public static List<String> mSelectedImage = new ArrayList<>();

    /**
     * Filter of the same-city search, sent as it is by searchUser.
     */
    public static Map<String, Object> selectParams = new HashMap<>();

    /**
     * Discover red dots: -1 means not counted yet, 0 none, above 0 shown.
     */
    public static int QUESTION_DOT_COUNT = -1;
    public static int ENCOUNTER_DOT_COUNT = -1;
    public static int DATE_DOT_COUNT = -1;
    public static int DATE_DOT_COUNT_REF = 0;
    public static boolean ENCOUNTER_DOT_SKHOW = false;

    /**
     * Encounter: the running search task, its progress and the women it found.
     */
    public static boolean ENCOUNTER_TASK_RUN = false;
    public static boolean ENCOUNTER_BEIBI_RUN = false;
    public static long mProgress = 0;
    public static int onlineCount = 0;
    public static List<MeetDetail> meetDetails = new ArrayList<>();
    public static MeetDetail selectMeetDetail;
    public static boolean isMeet = false;
    public static List<String> MALE_PORTRAIT;
    public static List<String> FEMALE_PORTRAIT;

    /**
     * Platform of the third-party account used to sign up, "" for none.
     */
    public static String THIRD_PARTY_ID = "";

    /**
     * Sent as "source" by follow and as "fromPage" by the dynamic publish; set by the screen the
     * action starts from.
     */
    public static int SOURCE_TO_ATTENT = 0;
    public static int FROM_PAGE_TO_SEND_DYNAMIC = 0;

    /**
     * Photo publish types: 2 a photo dynamic, 12 a gift photo (its upload type; published as
     * dynamic type 8, locked until a gift is sent).
     */
    public static final int TYPE_PUBLISH_PHOTO_NORMAL = 2;
    public static final int TYPE_PUBLISH_PHOTO_GIFT = 12;
    public static final int TYPE_DYNAMIC_GIFT_PHOTO = 8;
    public static final int LOCK_TYPE_UNLOCK = 0;
    public static final int LOCK_TYPE_LOCKED = 1;

    public static boolean isPopularStick = false;

    /**
     * Switches for the Alipay sign and telephone entries, set at login from the server's settings
     * (alipaySign, alipaySignFree, costStatus): 1 shows the Alipay ones, 0 hides the telephone one.
     */
    public static int IS_SHOW_ALIPAY = 0;
    public static int IS_SHOW_ALIPAY_ZERO = 0;
    public static int IS_SHOW_TELEPHONE = 0;
}
