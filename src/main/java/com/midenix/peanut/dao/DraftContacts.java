package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.alibaba.fastjson.JSON;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.util.ToolsUtil;

/**
 * The video topic the current user made but has not published yet (table draft, one row per
 * user, the draft kept as JSON). Its state: 0 waiting, 1 uploading, 2 failed. Every change is
 * announced under AUTHORITY_URI.
 */
public class DraftContacts extends AbstractDao {

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".draft.Provider";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "draft";
        public static final String OWNER_ID = "ownerId";
        public static final String STATE = "state";
        public static final String VALUE = "value";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + OWNER_ID + " CHAR UNIQUE"
                + COMMON_SEP + STATE + " INTEGER"
                + COMMON_SEP + VALUE + " TEXT)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    private static final String WHERE_OWNER = Entry.OWNER_ID + " = ?";

    private static String[] ownerArgs() {
        return new String[]{UserPreference.getUserId()};
    }

    private static void notifyChange(Context context) {
        context.getContentResolver().notifyChange(AUTHORITY_URI, null);
    }

    /**
     * The current user's draft with its stored state, or null.
     */
    public static Draft find(Context context) {
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, null, WHERE_OWNER, ownerArgs(), null, null, null);
        try {
            if (cursor.moveToFirst()) {
                Draft draft = JSON.parseObject(cursor.getString(cursor.getColumnIndex(Entry.VALUE)), Draft.class);
                draft.setState(cursor.getInt(cursor.getColumnIndex(Entry.STATE)));
                return draft;
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Stores the draft, replacing the user's earlier one.
     */
    public static void insert(Context context, Draft draft) {
        ContentValues values = new ContentValues();
        values.put(Entry.OWNER_ID, UserPreference.getUserId());
        values.put(Entry.STATE, draft.getState());
        values.put(Entry.VALUE, JSON.toJSONString(draft));
        getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values);
        notifyChange(context);
    }

    /**
     * Writes the whole draft back.
     */
    public static void update(Context context, Draft draft) {
        ContentValues values = new ContentValues();
        values.put(Entry.STATE, draft.getState());
        values.put(Entry.VALUE, JSON.toJSONString(draft));
        getWritableDatabase(context).update(Entry.TABLE_NAME, values, WHERE_OWNER, ownerArgs());
        notifyChange(context);
    }

    /**
     * Sets the draft's state.
     */
    public static void update(Context context, int state) {
        ContentValues values = new ContentValues();
        values.put(Entry.STATE, state);
        getWritableDatabase(context).update(Entry.TABLE_NAME, values, WHERE_OWNER, ownerArgs());
        notifyChange(context);
    }

    /**
     * Sets the draft's text.
     */
    public static void updateContentdes(Context context, String contentDesc) {
        Draft draft = find(context);
        if (draft != null) {
            draft.setContentDesc(contentDesc);
            update(context, draft);
        }
    }

    public static void delete(Context context) {
        getWritableDatabase(context).delete(Entry.TABLE_NAME, WHERE_OWNER, ownerArgs());
        notifyChange(context);
    }
}
