package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.response.FollowersResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's fans as FansListProvider loaded them (table fans, one row per fan, kept as
 * JSON).
 */
public class FansContacts extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "fans";
        public static final String OWNER_ID = "ownerId";
        public static final String USER_ID = "userId";
        public static final String VALUE = "value";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + OWNER_ID + " CHAR"
                + COMMON_SEP + USER_ID + " CHAR"
                + COMMON_SEP + VALUE + " TEXT"
                + COMMON_SEP + "UNIQUE (" + OWNER_ID + COMMON_SEP + USER_ID + "))";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Stores the fans in one transaction; a fan stored before is replaced.
     */
    public static void bulkInsert(Context context, List<FollowersResponse.FollowersBean.FollowUserViewBean> fans) {
        SQLiteDatabase db = getWritableDatabase(context);
        db.beginTransaction();
        try {
            for (FollowersResponse.FollowersBean.FollowUserViewBean fan : fans) {
                ContentValues values = new ContentValues();
                values.put(Entry.OWNER_ID, UserPreference.getUserId());
                values.put(Entry.USER_ID, String.valueOf(fan.getUserId()));
                values.put(Entry.VALUE, JSON.toJSONString(fan));
                db.replace(Entry.TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every stored fan, in the order stored.
     */
    public static List<FollowersResponse.FollowersBean.FollowUserViewBean> findAll(Context context) {
        List<FollowersResponse.FollowersBean.FollowUserViewBean> fans = new ArrayList<>();
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, new String[]{Entry.VALUE},
                Entry.OWNER_ID + " = ?", new String[]{UserPreference.getUserId()}, null, null, Entry._ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                fans.add(JSON.parseObject(cursor.getString(0), FollowersResponse.FollowersBean.FollowUserViewBean.class));
            }
        } finally {
            cursor.close();
        }
        return fans;
    }
}
