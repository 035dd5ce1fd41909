/*
 * Keeps a local table of recent profile visitors, one row per visiting user, in the SQLite
 * database opened through PeanutOpenHelper. insert writes or overwrites a visitor and signals
 * UPDATE_URI so observers can re-query. findAll returns every stored visitor, newest first. Entry
 * defines the table's columns and the SQL to create, drop or empty it.
 */
package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.midenix.peanut.model.bean.UserVisitorBean;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近来访
 */
public class VisitorContacts extends AbstractDao {

    private static final String TAG = VisitorContacts.class.getSimpleName();

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".vistor.Provider";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri UPDATE_URI = Uri.withAppendedPath(AUTHORITY_URI, "visitor/update");
    public static final Uri DELETE_URI = Uri.withAppendedPath(AUTHORITY_URI, "visitor/delete");

    /**
     * 插入一条数据
     */
    public static boolean insert(Context context, UserVisitorBean visitorBean) {
        // 数据库对象
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        try {
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(Entry.USER_ID, visitorBean.getUserId());
                // Appending an empty string turns a null icon or nickname into the literal text
                // "null" rather than a SQL NULL.
                values.put(Entry.ICON, visitorBean.getIcon() + "");
                values.put(Entry.NICK_NAME, visitorBean.getNickName() + "");
                values.put(Entry.SEX, visitorBean.getSex());
                values.put(Entry.AGE, visitorBean.getAge());
                values.put(Entry.SIGN, visitorBean.getSign());
                values.put(Entry.PURPOSE, visitorBean.getPurpose());
                values.put(Entry.VISIT_TIME, visitorBean.getVisitTime());
                // userId is the primary key and the row is written with replace, so a repeat visit
                // by the same user overwrites that user's earlier row instead of adding another.
                long status = db.replace(Entry.TABLE_NAME, null, values);
                // replace returns -1 on failure, so observers are notified only when a row was
                // written. The method still returns true in that case, because the database was
                // open and nothing threw.
                if (status > -1) {
                    context.getContentResolver().notifyChange(UPDATE_URI, null);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the database is not open or an exception was thrown.
        return false;
    }


    /**
     * Reads all rows with no filter or limit and builds a fresh bean for each. visitTime is a text
     * column, so the descending order compares strings: timestamps of equal length sort newest
     * first, but "9" would sort above "10". An empty table gives an empty list.
     */
    public static List<UserVisitorBean> findAll(Context context){
        SQLiteDatabase db = getWritableDatabase(context);
        List<UserVisitorBean> list = new ArrayList<UserVisitorBean>();
        Cursor cursor = db.query(Entry.TABLE_NAME, null, null,
                null, null, null,
                Entry.VISIT_TIME +" desc", null);
        if (null != cursor) {
            while (cursor.moveToNext()) {
                UserVisitorBean visitorBean = new UserVisitorBean();
                visitorBean.setUserId(cursor.getInt(cursor.getColumnIndex(Entry.USER_ID)));
                visitorBean.setIcon(cursor.getString(cursor.getColumnIndex(Entry.ICON)));
                visitorBean.setNickName(cursor.getString(cursor.getColumnIndex(Entry.NICK_NAME)));
                visitorBean.setSex(cursor.getInt(cursor.getColumnIndex(Entry.SEX)));
                visitorBean.setAge(cursor.getInt(cursor.getColumnIndex(Entry.AGE)));
                visitorBean.setSign(cursor.getString(cursor.getColumnIndex(Entry.SIGN)));
                visitorBean.setPurpose(cursor.getString(cursor.getColumnIndex(Entry.PURPOSE)));
                visitorBean.setVisitTime(cursor.getString(cursor.getColumnIndex(Entry.VISIT_TIME)));
                list.add(visitorBean);
            }
            cursor.close();
        }
        return list;
    }


    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "visitor";
        public static final String USER_ID = "userId";
        public static final String ICON = "icon";
        public static final String NICK_NAME = "nickName";
        public static final String SEX = "sex";
        public static final String AGE = "age";
        public static final String SIGN = "sign";
        public static final String PURPOSE = "purpose";
        public static final String VISIT_TIME = "visitTime";

        public static final String COMMON_SEP = ",";
        /**
         * userId is the primary key, which is what lets insert's replace overwrite a visitor's
         * earlier row; _ID from BaseColumns is not a column of this table.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (" + USER_ID + " INTEGER primary key"
                + COMMON_SEP + ICON + " char(100)"
                + COMMON_SEP + NICK_NAME + " char(100)"
                + COMMON_SEP + SEX + " INTEGER"
                + COMMON_SEP + AGE + " char(100)"
                + COMMON_SEP + SIGN + " char(100)"
                + COMMON_SEP + PURPOSE + " char(100)"
                + COMMON_SEP + VISIT_TIME + " char(100))";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * Empties the table but keeps its schema, unlike SQL_DROP_TABLE.
         */
        public static final String SQL_DELETE_TABLE = "DELETE FROM " + TABLE_NAME;
    }
}
