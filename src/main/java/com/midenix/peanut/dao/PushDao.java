package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;

/**
 * The ids of the messages already received, so a message that comes again (socket, push, poll)
 * is handled once. Table push_msg.
 */
public class PushDao extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "push_msg";
        public static final String MSG_ID = "msgId";
        public static final String RECEIVE_TIME = "receiveTime";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + MSG_ID + " CHAR UNIQUE"
                + COMMON_SEP + RECEIVE_TIME + " LONG)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    public static boolean hasMessage(Context context, String msgId) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(context), Entry.TABLE_NAME,
                Entry.MSG_ID + " = ?", new String[]{msgId}) > 0;
    }

    public static void save(Context context, String msgId) {
        ContentValues values = new ContentValues();
        values.put(Entry.MSG_ID, msgId);
        values.put(Entry.RECEIVE_TIME, System.currentTimeMillis());
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
    }
}
