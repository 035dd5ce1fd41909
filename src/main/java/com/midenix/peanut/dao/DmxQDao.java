/*
 * Persists queued bullet-comment messages in a SQLite table opened through PeanutOpenHelper and
 * signals each write on a content URI. Beans become rows through toContentValues and are rebuilt
 * by readFromCursor, so both must match the column constants in DmxQ. Inserts and deletes run on
 * the calling thread, while the autoShow update runs on a shared short-task pool. Both lookups
 * return at most one row, oldest timestamp first, and return null when no row can be read.
 */
package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.util.ToolsUtil;

public class DmxQDao {
    private static final String logTag = DmxQDao.class.getSimpleName();
    /**
     * The authority gets an app-specific prefix, so observers must build their URIs from these
     * constants rather than a literal.
     */
    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".dmx.Provider";
    public static final Uri AUTHORITY_URI_BASE = Uri.parse("content://" + AUTHORITY);
    /**
     * Insert, update and delete all notify this URI.
     */
    public static final Uri AUTHORITY_URI_INSERT = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/insert");
    public static final Uri AUTHORITY_URI_UPDATE = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/update");
    /**
     * Ascending timestamp order combined with a limit of 1 makes each lookup return the oldest
     * matching row.
     */
    private static String sortOrder = DmxQ.TIMESTAMP + " asc";

    public abstract static class DmxQ implements BaseColumns {
        public static final String TABLE_NAME = "dmxQ";
        public static final String SENDUSERID = "sendUserId";//发送者id
        public static final String RECEIVEUSERID = "receiveUserId";//接收者id
        public static final String DMXGUID = "dmxGuid";//弹幕id
        public static final String TYPE = "type";//消息类型
        public static final String CONTENT = "content";//消息内容
        public static final String TIMESTAMP = "timeStamp";//时间戳
        public static final String MSGID = "msgId";//消息id
        public static final String AUTOSHOW = "autoShow";//用来标识是否是已显示的弹幕消息
        /**
         * The _id column is the key for updates and deletes. receiveUserId has no declared type,
         * so SQLite gives it no type affinity.
         */
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + RECEIVEUSERID + "," + SENDUSERID + " CHAR," + MSGID + " char," + DMXGUID + " CHAR," + TYPE + " INT," + CONTENT + " CHAR,"
                + AUTOSHOW + " INT,"
                + TIMESTAMP + " LONG" + ")";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public final static String COMMON_SEP = ",";
    }

    /**
     * Every column except _id is mapped. An insert therefore lets SQLite assign the id, and an
     * update by id rewrites all other columns from the bean.
     */
    private static ContentValues toContentValues(DmxQBean bean) {
        ContentValues val = new ContentValues();
        val.put(DmxQ.RECEIVEUSERID, bean.getReceiveUserId());
        val.put(DmxQ.SENDUSERID, bean.getSendUserId());
        val.put(DmxQ.MSGID, bean.getMsgId());
        val.put(DmxQ.DMXGUID, bean.getDmxGuid());
        val.put(DmxQ.TYPE, bean.getType());
        val.put(DmxQ.CONTENT, bean.getContent());
        val.put(DmxQ.TIMESTAMP, bean.getTimeStamp());
        val.put(DmxQ.AUTOSHOW, bean.getAutoShow());
        return val;
    }

    /**
     * The cursor must already sit on a row, or the getters throw. The timestamp is read back as a
     * string.
     */
    private static DmxQBean readFromCursor(Cursor cursor, DmxQBean bean) {
        bean.setId(cursor.getInt(cursor.getColumnIndex(DmxQ._ID)));
        bean.setReceiveUserId(cursor.getString(cursor.getColumnIndex(DmxQ.RECEIVEUSERID)));
        bean.setSendUserId(cursor.getString(cursor.getColumnIndex(DmxQ.SENDUSERID)));
        bean.setDmxGuid(cursor.getString(cursor.getColumnIndex(DmxQ.DMXGUID)));
        bean.setType(cursor.getInt(cursor.getColumnIndex(DmxQ.TYPE)));
        bean.setContent(cursor.getString(cursor.getColumnIndex(DmxQ.CONTENT)));
        bean.setTimeStamp(cursor.getString(cursor.getColumnIndex(DmxQ.TIMESTAMP)));
        bean.setMsgId(cursor.getString(cursor.getColumnIndex(DmxQ.MSGID)));
        bean.setAutoShow(cursor.getInt(cursor.getColumnIndex(DmxQ.AUTOSHOW)));
        return bean;
    }


    /**
     * 添加一条弹幕记录
     */
    public static @NonNull
    Boolean insert(Context context, DmxQBean bean) {

        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        try {
            if (db.isOpen()) {
                // The returned row id is not checked, so true only means that no exception was
                // thrown.
                db.insert(DmxQ.TABLE_NAME, null, toContentValues(bean));
                // The notification is sent only when the database was open.
                context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }


    /**
     * 修改弹幕记录为已弹出
     */

    public static void updateAutoShowToBean(DmxQBean bean) {
        // The handle, the values and the id are captured before the task starts, so bean changes
        // made after this call do not reach the update.
        final SQLiteDatabase db = PeanutOpenHelper.getInstance(UIUtils.getContext()).getWritableDatabase();
        final ContentValues val = toContentValues(bean);
        // 设置更新条件
        final String[] whereArgs = new String[]{
                "" + bean.getId()
        };

        // The update runs on the ThreadManager short pool and the method returns at once, so
        // callers cannot assume the row has changed yet.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {

                // The row is matched by _id, so the bean's id must come from a stored row, for
                // example through readFromCursor. An id of 0 matches nothing because AUTOINCREMENT
                // starts at 1.
                db.update(DmxQ.TABLE_NAME, val, DmxQ._ID + "=?", whereArgs);

                UIUtils.getContext().getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
                return null;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());


    }

    /**
     * 删除一条弹幕记录
     */

    public static boolean deleteByBean(Context context, String bean) {
        // This runs on the calling thread, and the string argument is the row's _id as text.
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
        db.delete(DmxQ.TABLE_NAME, DmxQ._ID + "=?", new String[]{bean});
        context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
        return false;
    }

    /**
     * 查询前一条弹幕记录
     */

    public static DmxQBean findPreDmxQ(Context context, String senderUserId, String receiveUserId) {
        DmxQBean dmxQBean = new DmxQBean();
        Cursor cursor = null;
        SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getReadableDatabase();
        StringBuffer sb = new StringBuffer();
        // Only rows from this sender to this receiver whose autoShow equals 1 qualify.
        sb.append("(" + DmxQ.SENDUSERID + " = ? ");
        sb.append("and ");
        sb.append(DmxQ.RECEIVEUSERID + " = ? ");
        sb.append("and " + DmxQ.AUTOSHOW + "=1)");


        try {
            // With matching timestamps 100 and 200, the row stamped 100 is returned.
            cursor = db.query(DmxQ.TABLE_NAME, null, sb.toString(), new String[]{senderUserId, receiveUserId}, null, null, sortOrder, "1");
            if (cursor != null) {
                // On an empty result moveToFirst returns false and the first read throws. The
                // catch swallows that, the finally closes the cursor, and the method returns null.
                cursor.moveToFirst();
                dmxQBean = readFromCursor(cursor, dmxQBean);
                return dmxQBean;
            }
            return null;

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;


    }

    /**
     * 根据消息id查询结果
     */

    public static DmxQBean findDmxQByMsgId(String msgId) {
        DmxQBean dmxQBean = new DmxQBean();
        Cursor cursor = null;
        SQLiteDatabase db = PeanutOpenHelper.getInstance(UIUtils.getContext()).getReadableDatabase();
        StringBuffer sb = new StringBuffer();
        // msgId is the only filter, and if it is duplicated the oldest row wins.
        sb.append("(" + DmxQ.MSGID + " = ? )");


        try {
            cursor = db.query(DmxQ.TABLE_NAME, null, sb.toString(), new String[]{msgId}, null, null, sortOrder, "1");
            if (cursor != null) {
                // An empty result makes readFromCursor throw, which ends in the null return after
                // the cursor is closed.
                cursor.moveToFirst();
                dmxQBean = readFromCursor(cursor, dmxQBean);
                return dmxQBean;
            }
            return null;

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;


    }
}
