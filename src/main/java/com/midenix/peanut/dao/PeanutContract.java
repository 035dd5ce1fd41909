package com.midenix.peanut.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that have signed in on this device (table "user"), reached through a
 * ContentResolver and PeanutProvider. A row is found by the user's id, or by the phone number
 * while the id is unknown. Every write stamps the row, so the newest user is the one last written.
 */
public class PeanutContract {

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + PeanutProvider.PEANUT_PROVIDER;
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri USER_URI = Uri.withAppendedPath(AUTHORITY_URI, UserEntry.TABLE_NAME);

    /**
     * The user written last, or null when no one has signed in on this device.
     */
    public static User getNewestUser(ContentResolver resolver) {
        List<User> users = UserEntry.query(resolver, null, null, UserEntry.UPDATE_TIME + " DESC");
        return users.isEmpty() ? null : users.get(0);
    }

    public static abstract class UserEntry implements BaseColumns {
        public static final String TABLE_NAME = "user";
        public static final String USER_ID = "userId";
        public static final String MOBILE_NO = "mobileNo";
        public static final String PASSWORD = "password";
        public static final String TOKEN = "token";
        public static final String NICKNAME = "nickname";
        public static final String SEX = "sex";
        public static final String PROVINCE_ID = "provinceId";
        public static final String CITY_ID = "cityId";
        public static final String PURPOSE_ID = "purposeId";
        public static final String PORTRAIT_PATH = "portrait_path";
        public static final String PORTRAIT_PATH_STATE = "portrait_path_state";
        public static final String USE_STATUS = "useStatus";
        public static final String LOGIN_TIME = "loginTime";
        public static final String REG_TIME = "regTime";
        public static final String UPDATE_TIME = "updateTime";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + USER_ID + " CHAR"
                + COMMON_SEP + MOBILE_NO + " CHAR"
                + COMMON_SEP + PASSWORD + " CHAR"
                + COMMON_SEP + TOKEN + " CHAR"
                + COMMON_SEP + NICKNAME + " CHAR"
                + COMMON_SEP + SEX + " INTEGER"
                + COMMON_SEP + PROVINCE_ID + " INTEGER"
                + COMMON_SEP + CITY_ID + " INTEGER"
                + COMMON_SEP + PURPOSE_ID + " INTEGER"
                + COMMON_SEP + PORTRAIT_PATH + " CHAR"
                + COMMON_SEP + PORTRAIT_PATH_STATE + " INTEGER"
                + COMMON_SEP + USE_STATUS + " INTEGER"
                + COMMON_SEP + LOGIN_TIME + " LONG"
                + COMMON_SEP + REG_TIME + " LONG"
                + COMMON_SEP + UPDATE_TIME + " LONG)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Writes every stored field of the user.
         */
        public static void insertUser(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(PASSWORD, user.getPassword());
            values.put(TOKEN, user.getToken());
            values.put(NICKNAME, user.getNickname());
            values.put(SEX, user.getSex());
            values.put(PROVINCE_ID, user.getProvinceId());
            values.put(CITY_ID, user.getCityId());
            values.put(PURPOSE_ID, user.getPurposeId());
            values.put(PORTRAIT_PATH, user.getPortrait_path());
            values.put(PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            values.put(USE_STATUS, user.getUseStatus());
            values.put(LOGIN_TIME, user.getLoginTime());
            values.put(REG_TIME, user.getRegTime());
            save(resolver, user, values);
        }

        /**
         * Stores the token (and the id, phone and password the login set) of a signing-in user,
         * adding the user when it is new on this device.
         */
        public static void updateUserToken(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(TOKEN, user.getToken());
            if (!StringUtil.isEmpty(user.getPassword())) {
                values.put(PASSWORD, user.getPassword());
            }
            save(resolver, user, values);
        }

        public static void UpdatePassword(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(PASSWORD, user.getPassword());
            save(resolver, user, values);
        }

        public static void UpdateNickNameAndSex(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(NICKNAME, user.getNickname());
            values.put(SEX, user.getSex());
            values.put(PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            save(resolver, user, values);
        }

        /**
         * The profile fields of the second sign-up step.
         */
        public static void UpdateUserInfoSecond(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(NICKNAME, user.getNickname());
            values.put(SEX, user.getSex());
            values.put(PROVINCE_ID, user.getProvinceId());
            values.put(CITY_ID, user.getCityId());
            values.put(PURPOSE_ID, user.getPurposeId());
            save(resolver, user, values);
        }

        /**
         * The new avatar and its review state.
         */
        public static void updatePortraitAndState(ContentResolver resolver, User user) {
            ContentValues values = new ContentValues();
            values.put(PORTRAIT_PATH, user.getPortrait_path());
            values.put(PORTRAIT_PATH_STATE, user.getPortrait_path_state());
            values.put(USE_STATUS, user.getUseStatus());
            save(resolver, user, values);
        }

        /**
         * Same as updatePortraitAndState; the avatar upload of the sign-up calls this one.
         */
        public static void updatePortraitAndState2(ContentResolver resolver, User user) {
            updatePortraitAndState(resolver, user);
        }

        /**
         * The user's own id when it has one, otherwise the id stored for its phone number or, with
         * neither, the newest user's; "" when none is known.
         */
        public static String getUserId(ContentResolver resolver, User user) {
            if (user != null && !StringUtil.isEmpty(user.getUserId())) {
                return user.getUserId();
            }
            User stored = find(resolver, user);
            if (stored == null) {
                stored = getNewestUser(resolver);
            }
            return stored == null || stored.getUserId() == null ? "" : stored.getUserId();
        }

        /**
         * The token stored for the user (by id, else by phone), or for the newest user when the
         * user is not known; null when there is none.
         */
        public static String getUserToken(ContentResolver resolver, User user) {
            User stored = find(resolver, user);
            if (stored == null) {
                stored = getNewestUser(resolver);
            }
            return stored == null ? null : stored.getToken();
        }

        /**
         * Every stored user, newest first.
         */
        public static List<User> getUserAll() {
            return query(UIUtils.getContentResolver(), null, null, UPDATE_TIME + " DESC");
        }

        /**
         * The stored row of this user: by its id when it has one, otherwise by its phone number.
         */
        private static User find(ContentResolver resolver, User user) {
            if (user == null) {
                return null;
            }
            List<User> users;
            if (!StringUtil.isEmpty(user.getUserId())) {
                users = query(resolver, USER_ID + " = ?", new String[]{user.getUserId()}, null);
            } else if (!StringUtil.isEmpty(user.getMobileNo())) {
                users = query(resolver, MOBILE_NO + " = ?", new String[]{user.getMobileNo()}, null);
            } else {
                return null;
            }
            return users.isEmpty() ? null : users.get(0);
        }

        /**
         * Updates the user's row with the values, or adds the row when the user has none. The id
         * and phone number always go with the values, and the row is stamped as the newest.
         */
        private static void save(ContentResolver resolver, User user, ContentValues values) {
            if (!StringUtil.isEmpty(user.getUserId())) {
                values.put(USER_ID, user.getUserId());
            }
            if (!StringUtil.isEmpty(user.getMobileNo())) {
                values.put(MOBILE_NO, user.getMobileNo());
            }
            values.put(UPDATE_TIME, System.currentTimeMillis());
            int count = 0;
            if (!StringUtil.isEmpty(user.getUserId())) {
                count = resolver.update(USER_URI, values, USER_ID + " = ?", new String[]{user.getUserId()});
                if (count == 0 && !StringUtil.isEmpty(user.getMobileNo())) {
                    // a row added before the id was known
                    count = resolver.update(USER_URI, values, MOBILE_NO + " = ? AND (" + USER_ID + " IS NULL OR " + USER_ID + " = '')",
                            new String[]{user.getMobileNo()});
                }
            } else if (!StringUtil.isEmpty(user.getMobileNo())) {
                count = resolver.update(USER_URI, values, MOBILE_NO + " = ?", new String[]{user.getMobileNo()});
            }
            if (count == 0) {
                resolver.insert(USER_URI, values);
            }
        }

        private static List<User> query(ContentResolver resolver, String selection, String[] selectionArgs, String sortOrder) {
            List<User> users = new ArrayList<>();
            Cursor cursor = resolver.query(USER_URI, null, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        User user = new User();
                        user.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                        user.setMobileNo(cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                        user.setPassword(cursor.getString(cursor.getColumnIndex(PASSWORD)));
                        user.setToken(cursor.getString(cursor.getColumnIndex(TOKEN)));
                        user.setNickname(cursor.getString(cursor.getColumnIndex(NICKNAME)));
                        user.setSex(cursor.getInt(cursor.getColumnIndex(SEX)));
                        user.setProvinceId(cursor.getInt(cursor.getColumnIndex(PROVINCE_ID)));
                        user.setCityId(cursor.getInt(cursor.getColumnIndex(CITY_ID)));
                        user.setPurposeId(cursor.getInt(cursor.getColumnIndex(PURPOSE_ID)));
                        user.setPortrait_path(cursor.getString(cursor.getColumnIndex(PORTRAIT_PATH)));
                        user.setPortrait_path_state(cursor.getInt(cursor.getColumnIndex(PORTRAIT_PATH_STATE)));
                        user.setUseStatus(cursor.getInt(cursor.getColumnIndex(USE_STATUS)));
                        user.setLoginTime(cursor.getLong(cursor.getColumnIndex(LOGIN_TIME)));
                        user.setRegTime(cursor.getLong(cursor.getColumnIndex(REG_TIME)));
                        users.add(user);
                    }
                } finally {
                    cursor.close();
                }
            }
            return users;
        }
    }
}
