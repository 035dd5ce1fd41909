/*
 * Stores rows of a sincere-word exchange between two users in a local SQLite table, reached
 * through the shared PeanutOpenHelper, and announces writes on content URIs under this DAO's
 * authority so observers can reload. SincereWordState holds the table name, the column names and
 * the create and drop SQL that the static insert, delete and lookup methods use. insert and
 * deleteByBean both notify AUTHORITY_URI_INSERT after writing. findPreStateBean reads the earliest
 * row exchanged between a pair of users in either direction.
 */
package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.midenix.peanut.model.bean.sincereword.SincereWordStateBean;
import com.midenix.peanut.util.ToolsUtil;

public class SincereWordStateDao {

    private static final String TAG = RewardDao.class.getSimpleName();

    /**
     * The authority is built from the app's content-provider prefix when the class loads, so the
     * three URIs below all share it.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".SincereWord.Provider";
    public static final Uri AUTHORITY_URI_BASE = Uri.parse("content://" + AUTHORITY);
    public static final Uri AUTHORITY_URI_INSERT = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/insert_state");
    public static final Uri AUTHORITY_URI_UPDATE = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/update_state");


    /**
     * Sorts ascending by timeStamp; together with the query limit of 1, the lookup returns the
     * oldest matching row.
     */
    private static String sortOrder = SincereWordState.TIMESTAMP + " asc";

    /**
     * Copies every field of the bean except its id into a new row, and AUTOINCREMENT assigns _ID.
     * The result is false only when an exception is thrown; the row id returned by db.insert is
     * not examined.
     */
    @NonNull
    public static Boolean insert(Context context, SincereWordStateBean bean) {
        // Gets the data repository in write mode
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        try {
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(SincereWordState.RECEIVEUSERID, bean.getReceiveUserId());
                values.put(SincereWordState.SENDUSERID, bean.getSendUserId());
                values.put(SincereWordState.QUESTION, bean.getQuestion());
                values.put(SincereWordState.ANSWER, bean.getAnswer());
                values.put(SincereWordState.STATE, bean.getState());
                values.put(SincereWordState.TIMESTAMP, bean.getTimeStamp());
                db.insert(SincereWordState.TABLE_NAME, null, values);
                // Observers of the insert URI are told only after the write, so when they re-query
                // they see the new row.
                context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Deletes by the auto-increment _ID, passed as a string and bound as a parameter. The change
     * is reported on the same insert URI that insert uses, so one observer covers both.
     */
    public static boolean deleteByBean(Context context, String id)
    {

        // Gets the data repository in write mode
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        //需要删除的条件，其中_id为bean的一个属性
        String whereClause = BaseColumns._ID + "=?";
        //删除的条件参数
        String[] whereArgs = {id};
        db.delete(SincereWordState.TABLE_NAME, whereClause, whereArgs);
        context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
        return false;
    }

    /**
     * Finds the earliest row, by timeStamp, between the two users in either direction. For
     * sendUserId A and receiveUserId B, the arguments bind as (A,B) and then (B,A), so a row sent
     * by B to A also matches. When nothing matches, moveToFirst fails and the first column read
     * throws; the catch turns that into null.
     */
    public static SincereWordStateBean findPreStateBean(Context context, String sendUserId, String receiveUserId) {

        Cursor cursor = null;
        SincereWordStateBean stateBean = new SincereWordStateBean();
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
        StringBuffer where = new StringBuffer()
                .append("(").append(SincereWordState.SENDUSERID).append(" = ? ").append("and ")
                .append(SincereWordState.RECEIVEUSERID).append(" = ? )").append(" or (")
                .append(SincereWordState.SENDUSERID).append(" = ? ").append("and ")
                .append(SincereWordState.RECEIVEUSERID).append(" = ? )");
        String selectionArgs[] = {sendUserId, receiveUserId, receiveUserId, sendUserId};
        try {
            cursor = db.query(SincereWordState.TABLE_NAME, null,
                    where.toString(), selectionArgs, null,
                    null, sortOrder, "1");
            if (cursor != null) {
                cursor.moveToFirst();
                stateBean.setId(cursor.getInt(cursor.getColumnIndex(SincereWordState._ID)));
                stateBean.setReceiveUserId(cursor.getString(cursor.getColumnIndex(SincereWordState.RECEIVEUSERID)));
                stateBean.setSendUserId(cursor.getString(cursor.getColumnIndex(SincereWordState.SENDUSERID)));
                stateBean.setQuestion(cursor.getString(cursor.getColumnIndex(SincereWordState.QUESTION)));
                stateBean.setAnswer(cursor.getString(cursor.getColumnIndex(SincereWordState.ANSWER)));
                stateBean.setState(cursor.getString(cursor.getColumnIndex(SincereWordState.STATE)));
                stateBean.setTimeStamp(cursor.getString(cursor.getColumnIndex(SincereWordState.TIMESTAMP)));
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early null returns.
            if (cursor != null)
                cursor.close();
        }
        return stateBean;
    }

    /**
     * Set Table Name and cols title
     */
    public static abstract class SincereWordState implements BaseColumns {
        public static final String TABLE_NAME = "sincereWordState";
        public static final String RECEIVEUSERID = "receiveUserId";
        public static final String SENDUSERID = "sendUserId";
        public static final String QUESTION = "question";
        public static final String ANSWER = "answer";
        public static final String STATE = "state";
        public static final String TIMESTAMP = "timeStamp";
        public static final String COMMON_SEP = ",";
        /**
         * _ID is an auto-increment primary key, so rows with identical content are kept as
         * separate entries.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + RECEIVEUSERID
                + COMMON_SEP + SENDUSERID + " CHAR"
                + COMMON_SEP + QUESTION + " CHAR"
                + COMMON_SEP + ANSWER + " CHAR"
                + COMMON_SEP + STATE + " INT"
                + COMMON_SEP + TIMESTAMP + " LONG)";

        /**
         * Removes the table together with its rows, and does nothing if the table is absent.
         */
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
