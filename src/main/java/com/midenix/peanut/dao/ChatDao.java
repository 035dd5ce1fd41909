package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects parked until they can be handled, e.g. chats of a type the message config does not know
 * yet. Each is stored as JSON under its key and a type. Table chat_park.
 */
public class ChatDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "chat_park";
        public static final String KEY = "parkKey";
        public static final String TYPE = "type";
        public static final String VALUE = "value";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + KEY + " CHAR UNIQUE"
                + COMMON_SEP + TYPE + " CHAR"
                + COMMON_SEP + VALUE + " TEXT)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Stores the object, replacing one stored under the same key.
     */
    public static void save(Context context, String key, String type, Object object) {
        ContentValues values = new ContentValues();
        values.put(Entry.KEY, key);
        values.put(Entry.TYPE, type);
        values.put(Entry.VALUE, JSON.toJSONString(object));
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
    }

    /**
     * Every object of the type, in the order stored.
     */
    public static <T> List<T> queryByType(Context context, String type, Class<T> cls) {
        List<T> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, new String[]{Entry.VALUE},
                Entry.TYPE + " = ?", new String[]{type}, null, null, Entry._ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(JSON.parseObject(cursor.getString(0), cls));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void deleteByType(Context context, String type) {
        getWritableDatabase(context).delete(Entry.TABLE_NAME, Entry.TYPE + " = ?", new String[]{type});
    }
}
