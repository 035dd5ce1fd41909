package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.RelationBean;

/**
 * The relation of the current user with a chat partner, as the server last sent it with a message
 * (free messages left, subtitle, source of the acquaintance). Table relation, one row per owner
 * and partner.
 */
public class RelationDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "relation";
        public static final String OWNER_ID = "ownerId";
        public static final String USER_ID = "userId";
        public static final String FREE_COUNT = "freeCount";
        public static final String SUB_TITLE = "subTitle";
        public static final String SOURCE = "source";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + OWNER_ID + " CHAR"
                + COMMON_SEP + USER_ID + " CHAR"
                + COMMON_SEP + FREE_COUNT + " INTEGER"
                + COMMON_SEP + SUB_TITLE + " INTEGER"
                + COMMON_SEP + SOURCE + " INTEGER"
                + COMMON_SEP + "UNIQUE (" + OWNER_ID + COMMON_SEP + USER_ID + "))";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * The stored relation with the partner, or null when none was stored.
     */
    public static RelationBean query(Context context, String userId) {
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, null,
                Entry.OWNER_ID + " = ? AND " + Entry.USER_ID + " = ?", new String[]{UserPreference.getUserId(), userId},
                null, null, null);
        try {
            if (cursor.moveToFirst()) {
                RelationBean bean = new RelationBean();
                bean.setFreeCount(cursor.getInt(cursor.getColumnIndex(Entry.FREE_COUNT)));
                bean.setSubTitle(cursor.getInt(cursor.getColumnIndex(Entry.SUB_TITLE)));
                bean.setSource(cursor.getInt(cursor.getColumnIndex(Entry.SOURCE)));
                return bean;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Replaces the stored relation; a reply without one (null) leaves it as it is.
     */
    public static void save(Context context, String userId, RelationBean bean) {
        if (bean == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Entry.OWNER_ID, UserPreference.getUserId());
        values.put(Entry.USER_ID, userId);
        values.put(Entry.FREE_COUNT, bean.getFreeCount());
        values.put(Entry.SUB_TITLE, bean.getSubTitle());
        values.put(Entry.SOURCE, bean.getSource());
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
    }
}
