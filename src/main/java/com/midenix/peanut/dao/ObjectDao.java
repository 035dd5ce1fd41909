package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * A key-value cache of objects stored as JSON (table object_cache), e.g. the intercept config or
 * the message type config. Keys of one bulk save share a group.
 */
public class ObjectDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "object_cache";
        public static final String KEY = "objKey";
        public static final String GROUP = "objGroup";
        public static final String VALUE = "value";
        public static final String UPDATE_TIME = "updateTime";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + KEY + " CHAR UNIQUE"
                + COMMON_SEP + GROUP + " CHAR"
                + COMMON_SEP + VALUE + " TEXT"
                + COMMON_SEP + UPDATE_TIME + " LONG)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * The object stored under the key, or null.
     */
    public static <T> T query(Context context, String key, Class<T> cls) {
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, new String[]{Entry.VALUE},
                Entry.KEY + " = ?", new String[]{key}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return JSON.parseObject(cursor.getString(0), cls);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    public static void save(Context context, String key, Object object) {
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, toContentValues(key, null, object));
    }

    /**
     * Stores all entries in one transaction, under the group.
     */
    public static void bulkSave(Context context, Map<String, Object> objects, String group) {
        SQLiteDatabase db = getWritableDatabase(context);
        db.beginTransaction();
        try {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                db.replace(Entry.TABLE_NAME, null, toContentValues(entry.getKey(), group, entry.getValue()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues toContentValues(String key, String group, Object object) {
        ContentValues values = new ContentValues();
        values.put(Entry.KEY, key);
        values.put(Entry.GROUP, group);
        values.put(Entry.VALUE, JSON.toJSONString(object));
        values.put(Entry.UPDATE_TIME, System.currentTimeMillis());
        return values;
    }
}
