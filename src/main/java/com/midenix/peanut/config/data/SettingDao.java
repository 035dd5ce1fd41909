package com.midenix.peanut.config.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.midenix.peanut.dao.AbstractDao;

/**
 * The downloaded config files (ConfigMessage, ConfigNotify, ConfigMsgLoop): name, version, where
 * it came from and where it lies. Table setting, one row per name.
 */
public class SettingDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "setting";
        public static final String NAME = "name";
        public static final String VERSION = "version";
        public static final String URL = "url";
        public static final String LOCAL_PATH = "localPath";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + NAME + " CHAR UNIQUE"
                + COMMON_SEP + VERSION + " INTEGER"
                + COMMON_SEP + URL + " CHAR"
                + COMMON_SEP + LOCAL_PATH + " CHAR)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * The record of the config of this name, or null when none was downloaded.
     */
    public static SettingBean find(Context context, String name) {
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, null, Entry.NAME + " = ?",
                new String[]{name}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                SettingBean bean = new SettingBean();
                bean.setName(cursor.getString(cursor.getColumnIndex(Entry.NAME)));
                bean.setVersion(cursor.getInt(cursor.getColumnIndex(Entry.VERSION)));
                bean.setUrl(cursor.getString(cursor.getColumnIndex(Entry.URL)));
                bean.setLocalPath(cursor.getString(cursor.getColumnIndex(Entry.LOCAL_PATH)));
                return bean;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Stores the record, replacing the one of the same name.
     */
    public static void save(Context context, SettingBean bean) {
        ContentValues values = new ContentValues();
        values.put(Entry.NAME, bean.getName());
        values.put(Entry.VERSION, bean.getVersion());
        values.put(Entry.URL, bean.getUrl());
        values.put(Entry.LOCAL_PATH, bean.getLocalPath());
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
    }
}
