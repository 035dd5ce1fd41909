package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;

/**
 * Which parts of another user's profile the current user already invited them to fill in (table
 * invite_perfect_info, one row per owner and invited user, one column per part), so the space
 * screen shows "invited" instead of the invite button.
 */
public class InvitePerfectInfoDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "invite_perfect_info";
        public static final String OWNER_ID = "ownerId";
        public static final String USER_ID = "userId";
        public static final String FIGURE = "figure";
        public static final String CHARACTAR = "charactar";
        public static final String WEAR = "wear";
        public static final String FOR_SEX = "forSex";
        public static final String PARTS = "parts";
        public static final String LIKE_FIGURE = "likeFigure";
        public static final String LIKE_CHARACTAR = "likeCharactar";
        public static final String LIKE_WEAR = "likeWear";
        public static final String LIKE_FOR_SEX = "likeForSex";
        public static final String LIKE_PARTS = "likeParts";
        public static final String REQUIRE = "require";
        public static final String ALBUM = "album";
        public static final String INTEREST_ADD = "interestAdd";
        public static final String INTEREST_SAY_HI = "interestSayHi";
        public static final String INVATE_DYNAMIC = "invateDynamic";

        static final String[] FLAGS = {FIGURE, CHARACTAR, WEAR, FOR_SEX, PARTS, LIKE_FIGURE, LIKE_CHARACTAR,
                LIKE_WEAR, LIKE_FOR_SEX, LIKE_PARTS, REQUIRE, ALBUM, INTEREST_ADD, INTEREST_SAY_HI, INVATE_DYNAMIC};

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE;

        static {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                    + COMMON_SEP + OWNER_ID + " CHAR"
                    + COMMON_SEP + USER_ID + " CHAR");
            for (String flag : FLAGS) {
                sql.append(COMMON_SEP).append(flag).append(" INTEGER DEFAULT 0");
            }
            sql.append(COMMON_SEP + "UNIQUE (" + OWNER_ID + COMMON_SEP + USER_ID + "))");
            SQL_CREATE_TABLE = sql.toString();
        }

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    private static final String WHERE_USER = Entry.OWNER_ID + " = ? AND " + Entry.USER_ID + " = ?";

    /**
     * The invitation that goes with a letter or invite code: 2206073 figure, 2206067 character,
     * 2206052 sex, 2206053 parts, 2206068 dressing, 4 requirement, 2206074/2206069/2206072/
     * 2206071/2206070 the same of what the user likes, 2206076 interests, 10 the interest greeting.
     * Another code gives an invitation with no part.
     */
    public static InvitePerfectInfoBean getInviteBean(int state) {
        InvitePerfectInfoBean bean = new InvitePerfectInfoBean();
        switch (state) {
            case 2206073:
                bean.setFigure(true);
                break;
            case 2206067:
                bean.setCharactar(true);
                break;
            case 2206052:
                bean.setForSex(true);
                break;
            case 2206053:
                bean.setParts(true);
                break;
            case 2206068:
                bean.setWear(true);
                break;
            case 4:
                bean.setRequire(true);
                break;
            case 2206074:
                bean.setLikeFigure(true);
                break;
            case 2206069:
                bean.setLikeCharactar(true);
                break;
            case 2206072:
                bean.setLikeForSex(true);
                break;
            case 2206070:
                bean.setLikeWear(true);
                break;
            case 2206071:
                bean.setLikeParts(true);
                break;
            case 2206076:
                bean.setInterestAdd(true);
                break;
            case 10:
                bean.setInterestSayHi(true);
                break;
            default:
                break;
        }
        return bean;
    }

    private static boolean[] flagsOf(InvitePerfectInfoBean bean) {
        return new boolean[]{bean.isFigure(), bean.isCharactar(), bean.isWear(), bean.isForSex(), bean.isParts(),
                bean.isLikeFigure(), bean.isLikeCharactar(), bean.isLikeWear(), bean.isLikeForSex(), bean.isLikeParts(),
                bean.isRequire(), bean.isAlbum(), bean.isInterestAdd(), bean.isInterestSayHi(), bean.isInvateDynamic()};
    }

    /**
     * What the current user invited this user to, or null when nothing.
     */
    public static InvitePerfectInfoBean findInvitePerfectInfo(String userId) {
        Cursor cursor = getReadableDatabase(UIUtils.getContext()).query(Entry.TABLE_NAME, Entry.FLAGS, WHERE_USER,
                new String[]{UserPreference.getUserId(), userId}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                InvitePerfectInfoBean bean = new InvitePerfectInfoBean();
                bean.setFigure(cursor.getInt(0) == 1);
                bean.setCharactar(cursor.getInt(1) == 1);
                bean.setWear(cursor.getInt(2) == 1);
                bean.setForSex(cursor.getInt(3) == 1);
                bean.setParts(cursor.getInt(4) == 1);
                bean.setLikeFigure(cursor.getInt(5) == 1);
                bean.setLikeCharactar(cursor.getInt(6) == 1);
                bean.setLikeWear(cursor.getInt(7) == 1);
                bean.setLikeForSex(cursor.getInt(8) == 1);
                bean.setLikeParts(cursor.getInt(9) == 1);
                bean.setRequire(cursor.getInt(10) == 1);
                bean.setAlbum(cursor.getInt(11) == 1);
                bean.setInterestAdd(cursor.getInt(12) == 1);
                bean.setInterestSayHi(cursor.getInt(13) == 1);
                bean.setInvateDynamic(cursor.getInt(14) == 1);
                return bean;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Adds the user's row with the bean's invitations. Returns the row id, or -1 when the row could
     * not be added (e.g. it exists).
     */
    public static long insertInvitePerfectInfo(String userId, InvitePerfectInfoBean bean) {
        ContentValues values = new ContentValues();
        values.put(Entry.OWNER_ID, UserPreference.getUserId());
        values.put(Entry.USER_ID, userId);
        boolean[] flags = flagsOf(bean);
        for (int i = 0; i < flags.length; i++) {
            values.put(Entry.FLAGS[i], flags[i] ? 1 : 0);
        }
        return getWritableDatabase(UIUtils.getContext()).insert(Entry.TABLE_NAME, null, values);
    }

    /**
     * Adds the bean's invitations to the user's row; the ones stored before stay. Returns the rows
     * changed, or -1 on failure.
     */
    public static long updataType(String userId, InvitePerfectInfoBean bean) {
        ContentValues values = new ContentValues();
        boolean[] flags = flagsOf(bean);
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                values.put(Entry.FLAGS[i], 1);
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        try {
            return getWritableDatabase(UIUtils.getContext()).update(Entry.TABLE_NAME, values, WHERE_USER,
                    new String[]{UserPreference.getUserId(), userId});
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
