package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The girlfriend-invitation notices (push -602) of the current user, table girlfriends_msg: each
 * chat kept as JSON with its read flag.
 */
public class GirlFriendsMessageContacts extends AbstractDao {

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "girlfriends_msg";
        public static final String OWNER_ID = "ownerId";
        public static final String MSG_ID = "msgId";
        public static final String IS_READ = "isRead";
        public static final String C_TIME = "cTime";
        public static final String VALUE = "value";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + OWNER_ID + " CHAR"
                + COMMON_SEP + MSG_ID + " CHAR UNIQUE"
                + COMMON_SEP + IS_READ + " INTEGER"
                + COMMON_SEP + C_TIME + " LONG"
                + COMMON_SEP + VALUE + " TEXT)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Stores the notice unread.
     */
    public static void insert(Context context, Chat chat) {
        ContentValues values = new ContentValues();
        values.put(Entry.OWNER_ID, UserPreference.getUserId());
        values.put(Entry.MSG_ID, chat.getMsgId());
        values.put(Entry.IS_READ, 0);
        values.put(Entry.C_TIME, chat.getcTime());
        values.put(Entry.VALUE, JSON.toJSONString(chat));
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
    }

    /**
     * Every notice, newest first.
     */
    public static List<Chat> findAll(Context context) {
        return query(context, Entry.OWNER_ID + " = ?", new String[]{UserPreference.getUserId()});
    }

    public static List<Chat> findAllNoReaded(Context context) {
        return query(context, Entry.OWNER_ID + " = ? AND " + Entry.IS_READ + " = ?", new String[]{UserPreference.getUserId(), "0"});
    }

    /**
     * Marks every notice read.
     */
    public static void updateToReaded(Context context) {
        ContentValues values = new ContentValues();
        values.put(Entry.IS_READ, 1);
        getWritableDatabase(context).update(Entry.TABLE_NAME, values, Entry.OWNER_ID + " = ?", new String[]{UserPreference.getUserId()});
    }

    private static List<Chat> query(Context context, String selection, String[] args) {
        List<Chat> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, new String[]{Entry.VALUE},
                selection, args, null, null, Entry.C_TIME + " DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(JSON.parseObject(cursor.getString(0), Chat.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
