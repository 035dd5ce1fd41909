/*
 * Stores received letters in a local SQLite table keyed by message id, scoped to the current user,
 * and tells content observers when rows change. Every method is static. Each one gets the shared
 * PeanutOpenHelper database through UIUtils.getContext(), builds SQL from the names in
 * ReceiveLetterColumn, and maps rows to and from ReceivePostcard. insertOneLetter, markReaded and
 * markContact each call notifyChange on their own content URI after the write goes through, so
 * listeners can re-query. The reads return the newest letter with IS_READ = 1, one stored message,
 * a page of letters, or the count of rows with IS_READ = 1.
 */
package com.midenix.peanut.questions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.AbstractDao;
import com.midenix.peanut.dao.PeanutOpenHelper;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveLetterDao extends AbstractDao {

    public static final String INSERT_ONE_LETTER = "/insert_one_letter";
    public static final String UPDATE_ISREAD_LETTER = "/update_isread_letter";
    public static final String UPDATE_ONE_REPLY = "/update_one_reply";
    public static final String GET_ALL_COUNT = "/get_all_count";


    public static final String INIT_COUNT_KEY = "init_count";
    public static final int COUNT = 5000;

    /**
     * The authority comes from ToolsUtil.getCPAuthorities(). Here the derived URIs are used only
     * as notifyChange keys, one per kind of write, so an observer can tell an insert, a read-mark
     * and a contact-mark apart.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".provider.ReceiveLetterPrivater";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri URI_INSERT_ONE_LETTER = Uri.withAppendedPath(AUTHORITY_URI, INSERT_ONE_LETTER);
    public static final Uri URI_UPDATE_ISREAD_LETTER = Uri.withAppendedPath(AUTHORITY_URI, UPDATE_ISREAD_LETTER);
    public static final Uri URI_UPDATE_ONE_REPLY = Uri.withAppendedPath(AUTHORITY_URI, UPDATE_ONE_REPLY);

    public static class ReceiveLetterColumn {
        public static final String TABLE_NAME = "receive_postcard";

        public static final String USER_ID = "USER_ID";

        public static final String MSG_ID = "MSG_ID";

        public static final String TIME = "time";

        public static final String IS_READ = "isRead";

        public static final String REQ_ID = "femaleId";

        public static final String URL = "resourceUrl";

        public static final String TEXT = "text_descript";

        public static final String MESSAGE = "text_message";

        public static final String TYPE = "media_type";

        public static final String CONTACT = "media_contact";

        /**
         * SQLite does not enforce the CHAR lengths, and the LONG type gets numeric affinity.
         * MSG_ID is the primary key, so a second insert with the same message id fails instead of
         * adding a duplicate row.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "(" + USER_ID + " CHAR(20),"
                + MSG_ID + " CHAR(50) primary key,"
                + TIME + " LONG,"
                + IS_READ + " INTEGER,"
                + REQ_ID + " CHAR(50),"
                + URL + " CHAR(100),"
                + TEXT + " CHAR(100),"
                + MESSAGE + " TEXT,"
                + CONTACT + " INT,"
                + TYPE + " INT)";

        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Writes one row owned by the current user. ext goes into the MESSAGE column, which
     * queryAllLetters later parses back into a GroupMessageBean.
     */
    public static void insertOneLetter(ReceivePostcard receivePostcard) {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        if (db != null) {
            ContentValues cv = new ContentValues();
            cv.put(ReceiveLetterColumn.USER_ID, MyApplication.getInstance().getUser_2().getUserId());
            cv.put(ReceiveLetterColumn.MSG_ID, receivePostcard.msgId);
            cv.put(ReceiveLetterColumn.TIME, receivePostcard.time);
            cv.put(ReceiveLetterColumn.IS_READ, receivePostcard.isRead);
            cv.put(ReceiveLetterColumn.REQ_ID, receivePostcard.getId);
            cv.put(ReceiveLetterColumn.URL, receivePostcard.url);
            cv.put(ReceiveLetterColumn.TEXT, receivePostcard.text);
            cv.put(ReceiveLetterColumn.TYPE, receivePostcard.type);
            cv.put(ReceiveLetterColumn.MESSAGE, receivePostcard.ext);
            cv.put(ReceiveLetterColumn.CONTACT, receivePostcard.contact);
            // insert returns -1 on error, for example a MSG_ID that already exists, and then no
            // observer is notified.
            long num = db.insert(ReceiveLetterColumn.TABLE_NAME, null, cv);
            if (num > -1) {
                context.getContentResolver().notifyChange(URI_INSERT_ONE_LETTER, null);
                LogUtil.e("insertOneLetter", receivePostcard.toString());
            }
        }
    }

    /**
     * Returns the current user's letter with IS_READ = 1 that has the largest time, filling only
     * msgId, time, getId and isRead. When no row matches or the query throws, it returns an empty
     * ReceivePostcard with null ids and time 0, never null.
     */
    public static ReceivePostcard queryOneLetter() {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        Cursor cursor = null;
        ReceivePostcard receivePostcard = new ReceivePostcard();
        try {
            if (db != null && db.isOpen()) {
                // The subquery finds the largest time. The outer query repeats the IS_READ and
                // user filters, so a row with a different IS_READ or another user's row that
                // shares that timestamp is not picked.
                cursor = db.rawQuery("select * from " + ReceiveLetterColumn.TABLE_NAME + " where " + ReceiveLetterColumn.TIME + "= (select max(" + ReceiveLetterColumn.TIME + ") from " + ReceiveLetterColumn.TABLE_NAME + " where " + ReceiveLetterColumn.IS_READ + "=1 and " + ReceiveLetterColumn.USER_ID + " = " + MyApplication.getInstance().getUser_2().getUserId() + ") and " + ReceiveLetterColumn.IS_READ + "=1 and " + ReceiveLetterColumn.USER_ID + " = " + MyApplication.getInstance().getUser_2().getUserId(), null);
                if (cursor != null) {
                    // If several rows tie on time, each one overwrites the fields set by the
                    // previous one, so the last row the cursor yields wins.
                    while (cursor.moveToNext()) {
                        receivePostcard.msgId = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.MSG_ID));
                        receivePostcard.time = cursor.getLong(cursor.getColumnIndex(ReceiveLetterColumn.TIME));
                        receivePostcard.getId = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.REQ_ID));
                        receivePostcard.isRead = cursor.getInt(cursor.getColumnIndex(ReceiveLetterColumn.IS_READ));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return receivePostcard;
    }

    /**
     * Looks up one stored message by id and parses its MESSAGE JSON into a GroupMessageBean. It
     * returns null when no row exists or when the query or the parse throws. MSG_ID is the primary
     * key, so the loop returns on the first and only row.
     */
    public static GroupMessageBean queryOneMessage(String msgId) {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        String sql = "select " + ReceiveLetterColumn.MESSAGE + " from " + ReceiveLetterColumn.TABLE_NAME + " where " + ReceiveLetterColumn.MSG_ID + " = ?";
        try {
            if (db != null) {
                cursor = db.rawQuery(sql, new String[]{msgId});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String messageStr = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.MESSAGE));
                        return JSON.parseObject(messageStr, GroupMessageBean.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Lists the current user's letters, rows with IS_READ = 1 first and newest first within each
     * group, capped at COUNT (5000) rows. A positive time works as a paging bound and keeps only
     * strictly older rows. For example, time 0 starts from the newest row, while time 500 returns
     * only rows whose time is below 500.
     */
    public static List<ReceivePostcard> queryAllLetters(long time) {
        final Context context = UIUtils.getContext();
        List<ReceivePostcard> list = new ArrayList<>();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        try {
            if (db != null) {
                if (time > 0)
                    cursor = db.rawQuery("select * from " + ReceiveLetterColumn.TABLE_NAME + " where " + ReceiveLetterColumn.TIME + " < " + time + " and " + ReceiveLetterColumn.USER_ID + " = " + MyApplication.getInstance().getUser_2().getUserId() + " order by " + ReceiveLetterColumn.IS_READ + " desc," + ReceiveLetterColumn.TIME + " desc limit " + COUNT, null);
                else
                    cursor = db.rawQuery("select * from " + ReceiveLetterColumn.TABLE_NAME + " where " + ReceiveLetterColumn.USER_ID + " = " + MyApplication.getInstance().getUser_2().getUserId() + " order by " + ReceiveLetterColumn.IS_READ + " desc," + ReceiveLetterColumn.TIME + " desc limit " + COUNT, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ReceivePostcard postcard = new ReceivePostcard();
                        postcard.msgId = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.MSG_ID));
                        postcard.time = cursor.getLong(cursor.getColumnIndex(ReceiveLetterColumn.TIME));
                        postcard.getId = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.REQ_ID));
                        postcard.isRead = cursor.getInt(cursor.getColumnIndex(ReceiveLetterColumn.IS_READ));
                        postcard.url = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.URL));
                        postcard.text = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.TEXT));
                        postcard.type = cursor.getInt(cursor.getColumnIndex(ReceiveLetterColumn.TYPE));
                        // MESSAGE holds the JSON written from ext. On the returned objects ext
                        // stays unset, and the parsed bean goes into messageBean instead.
                        String message = cursor.getString(cursor.getColumnIndex(ReceiveLetterColumn.MESSAGE));
                        postcard.contact = cursor.getInt(cursor.getColumnIndex(ReceiveLetterColumn.CONTACT));
                        postcard.messageBean = JSON.parseObject(message, GroupMessageBean.class);
                        LogUtil.e("ReceivePostcard", postcard.toString());
                        list.add(postcard);
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through the scan is swallowed, so the caller gets whatever rows
            // were added before it.
            e.printStackTrace();
            LogUtil.e("ReceiveLetterDao", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Counts the current user's rows with IS_READ = 1 by taking the cursor's row count. It returns
     * -1 when the database is missing or closed or the query throws, so 0 means the query ran and
     * found none.
     */
    public static int queryAllNotReadLetters() {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                if (db.isOpen()) {
                    cursor = db.rawQuery("SELECT * FROM " + ReceiveLetterColumn.TABLE_NAME + " WHERE " + ReceiveLetterColumn.IS_READ + " = 1"
                            + " and " + ReceiveLetterColumn.USER_ID + " = " + MyApplication.getInstance().getUser_2().getUserId(), null);
                    if (cursor != null) {
                        return cursor.getCount();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return -1;
    }

    /**
     * Sets IS_READ to 0 on rows whose time equals the given value. Observers are notified even
     * when no row matched, because update reports no match as 0, not a negative number.
     */
    public static int markReaded(long time) {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        if (db != null && db.isOpen()) {
            ContentValues cv = new ContentValues();
            cv.put(ReceiveLetterColumn.IS_READ, 0);
            int count = db.update(ReceiveLetterColumn.TABLE_NAME, cv, ReceiveLetterColumn.TIME + " = " + time, null);
            if (count >= 0) {
                LogUtil.e("markReaded", String.valueOf(count));
                context.getContentResolver().notifyChange(URI_UPDATE_ISREAD_LETTER, null);
            }
        }
        return -1;
    }

    /**
     * Sets CONTACT to 0 for one message id and returns the number of rows changed, at most 1
     * because MSG_ID is the primary key. It returns -1 when nothing changed or the database is
     * unavailable, and notifies observers only when a row actually changed.
     */
    public static int markContact(String msgId) {
        final Context context = UIUtils.getContext();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        if (db != null && db.isOpen()) {
            ContentValues cv = new ContentValues();
            cv.put(ReceiveLetterColumn.CONTACT, 0);
            int count = db.update(ReceiveLetterColumn.TABLE_NAME, cv, ReceiveLetterColumn.MSG_ID + " = ?", new String[]{msgId});
            if (count > 0) {
                context.getContentResolver().notifyChange(URI_UPDATE_ONE_REPLY, null);
                return count;
            }
        }
        return -1;
    }
}
