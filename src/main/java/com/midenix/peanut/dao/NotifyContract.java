package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stored system notifications (table notify), one row per notification message. id is the
 * notification type, groupType its group (1: likes), isRead 0 unread and 1 read. Notifications
 * sent by a user (sendId set) are the "intimacy" ones of the people who follow me. Inserts are
 * announced on INSERT_NOTIFY, other changes on UPDATE_NOTIFY.
 */
public class NotifyContract extends AbstractDao {

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".notify.Provider";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri INSERT_NOTIFY = Uri.withAppendedPath(AUTHORITY_URI, "notify/insert");
    public static final Uri UPDATE_NOTIFY = Uri.withAppendedPath(AUTHORITY_URI, "notify/update");

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "notify";
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String HAS_CONTENT = "hasContent";
        public static final String GROUP = "groupType";
        public static final String NOTICE_LINK = "noticeLink";
        public static final String CONTENT_LINK = "contentLink";
        public static final String CONTENT = "content";
        public static final String CONTENT_TYPE = "contentType";
        public static final String CONTENT_URL = "contentUrl";
        public static final String SEND_ID = "sendId";
        public static final String IS_READ = "isRead";
        public static final String SEND_TIME = "sendTime";
        public static final String LIFE_TIME = "lifeTime";
        public static final String SEND_USER_ICON = "sendUserIcon";
        public static final String SEND_USER_NICK_NAME = "sendUserNickName";
        public static final String TO_USER_ID = "toUserId";
        public static final String MSG_ID = "msgId";
        public static final String EXT = "ext";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + ID + " CHAR"
                + COMMON_SEP + TITLE + " CHAR"
                + COMMON_SEP + HAS_CONTENT + " INTEGER"
                + COMMON_SEP + GROUP + " INTEGER"
                + COMMON_SEP + NOTICE_LINK + " CHAR"
                + COMMON_SEP + CONTENT_LINK + " CHAR"
                + COMMON_SEP + CONTENT + " CHAR"
                + COMMON_SEP + CONTENT_TYPE + " CHAR"
                + COMMON_SEP + CONTENT_URL + " CHAR"
                + COMMON_SEP + SEND_ID + " CHAR"
                + COMMON_SEP + IS_READ + " INTEGER"
                + COMMON_SEP + SEND_TIME + " LONG"
                + COMMON_SEP + LIFE_TIME + " LONG"
                + COMMON_SEP + SEND_USER_ICON + " CHAR"
                + COMMON_SEP + SEND_USER_NICK_NAME + " CHAR"
                + COMMON_SEP + TO_USER_ID + " CHAR"
                + COMMON_SEP + MSG_ID + " CHAR UNIQUE"
                + COMMON_SEP + EXT + " CHAR)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    private static final String ORDER_NEWEST = Entry.SEND_TIME + " DESC";
    private static final String WHERE_INTIMACY = Entry.SEND_ID + " IS NOT NULL AND " + Entry.SEND_ID + " <> ''";
    /**
     * Reads and changes keep to the logged-in user's notifications: the phone keeps one database
     * for every account.
     */
    private static final String AND_MINE = " AND " + Entry.TO_USER_ID + " = ?";

    private static String[] mine(String[] args) {
        String[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = UserPreference.getUserId();
        return all;
    }

    private static ContentValues toContentValues(NotifyCommonObj obj) {
        ContentValues values = new ContentValues();
        values.put(Entry.ID, obj.getId());
        values.put(Entry.TITLE, obj.getTitle());
        values.put(Entry.HAS_CONTENT, obj.getHasContent());
        values.put(Entry.GROUP, obj.getGroup());
        values.put(Entry.NOTICE_LINK, obj.getNoticeLink());
        values.put(Entry.CONTENT_LINK, obj.getContentLink());
        values.put(Entry.CONTENT, obj.getContent());
        values.put(Entry.CONTENT_TYPE, obj.getContentType());
        values.put(Entry.CONTENT_URL, obj.getContentUrl());
        values.put(Entry.SEND_ID, obj.getSendId());
        values.put(Entry.IS_READ, obj.getIsRead());
        values.put(Entry.SEND_TIME, obj.getSendTime());
        values.put(Entry.LIFE_TIME, obj.getLifeTime());
        values.put(Entry.SEND_USER_ICON, obj.getSendUserIcon());
        values.put(Entry.SEND_USER_NICK_NAME, obj.getSendUserNickName());
        values.put(Entry.TO_USER_ID, obj.getToUserId());
        values.put(Entry.MSG_ID, obj.getMsgId());
        values.put(Entry.EXT, obj.getExt());
        return values;
    }

    private static NotifyCommonObj cursorToBean(Cursor cursor) {
        NotifyCommonObj obj = new NotifyCommonObj();
        obj.setId(cursor.getString(cursor.getColumnIndex(Entry.ID)));
        obj.setTitle(cursor.getString(cursor.getColumnIndex(Entry.TITLE)));
        obj.setHasContent(cursor.getInt(cursor.getColumnIndex(Entry.HAS_CONTENT)));
        obj.setGroup(cursor.getInt(cursor.getColumnIndex(Entry.GROUP)));
        obj.setNoticeLink(cursor.getString(cursor.getColumnIndex(Entry.NOTICE_LINK)));
        obj.setContentLink(cursor.getString(cursor.getColumnIndex(Entry.CONTENT_LINK)));
        obj.setContent(cursor.getString(cursor.getColumnIndex(Entry.CONTENT)));
        obj.setContentType(cursor.getString(cursor.getColumnIndex(Entry.CONTENT_TYPE)));
        obj.setContentUrl(cursor.getString(cursor.getColumnIndex(Entry.CONTENT_URL)));
        obj.setSendId(cursor.getString(cursor.getColumnIndex(Entry.SEND_ID)));
        obj.setIsRead(cursor.getInt(cursor.getColumnIndex(Entry.IS_READ)));
        obj.setSendTime(cursor.getString(cursor.getColumnIndex(Entry.SEND_TIME)));
        obj.setLifeTime(cursor.getString(cursor.getColumnIndex(Entry.LIFE_TIME)));
        obj.setSendUserIcon(cursor.getString(cursor.getColumnIndex(Entry.SEND_USER_ICON)));
        obj.setSendUserNickName(cursor.getString(cursor.getColumnIndex(Entry.SEND_USER_NICK_NAME)));
        obj.setToUserId(cursor.getString(cursor.getColumnIndex(Entry.TO_USER_ID)));
        obj.setMsgId(cursor.getString(cursor.getColumnIndex(Entry.MSG_ID)));
        obj.setExt(cursor.getString(cursor.getColumnIndex(Entry.EXT)));
        return obj;
    }

    private static List<NotifyCommonObj> query(Context context, String selection, String[] args, String limit) {
        List<NotifyCommonObj> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, null, selection + AND_MINE, mine(args), null, null, ORDER_NEWEST, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(cursorToBean(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static long count(Context context, String selection, String[] args) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(context), Entry.TABLE_NAME, selection + AND_MINE, mine(args));
    }

    private static int update(Context context, ContentValues values, String selection, String[] args, boolean notify) {
        int count = getWritableDatabase(context).update(Entry.TABLE_NAME, values, selection + AND_MINE, mine(args));
        if (notify && count > 0) {
            context.getContentResolver().notifyChange(UPDATE_NOTIFY, null);
        }
        return count;
    }

    private static int delete(Context context, String selection, String[] args, boolean notify) {
        int count = getWritableDatabase(context).delete(Entry.TABLE_NAME, selection + AND_MINE, mine(args));
        if (notify && count > 0) {
            context.getContentResolver().notifyChange(UPDATE_NOTIFY, null);
        }
        return count;
    }

    /**
     * The notification stored for this message, or null.
     */
    public static NotifyCommonObj findByMsgId(String msgId) {
        List<NotifyCommonObj> list = query(UIUtils.getContext(), Entry.MSG_ID + " = ?", new String[]{msgId}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * False when the row could not be written, e.g. for a message id stored before.
     */
    public static boolean insert(Context context, NotifyCommonObj obj) {
        try {
            long id = getWritableDatabase(context).insert(Entry.TABLE_NAME, null, toContentValues(obj));
            if (id > -1) {
                context.getContentResolver().notifyChange(INSERT_NOTIFY, null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the notification back to the row of its message id.
     */
    public static void update(Context context, NotifyCommonObj obj) {
        update(context, toContentValues(obj), Entry.MSG_ID + " = ?", new String[]{obj.getMsgId()}, true);
    }

    /**
     * Deletes every notification of this type.
     */
    public static void deleteById(Context context, String id) {
        delete(context, Entry.ID + " = ?", new String[]{id}, true);
    }

    public static void deleteNotify(Context context, NotifyCommonObj obj) {
        deleteNotifyByMsgId(context, obj.getMsgId());
    }

    public static void deleteNotifyByMsgId(Context context, String msgId) {
        delete(context, Entry.MSG_ID + " = ?", new String[]{msgId}, true);
    }

    /**
     * Deletes every notification of this type on a pool thread, without telling observers.
     */
    public static void asycDeleteByIdNoNotify(final Context context, final String id) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                delete(context, Entry.ID + " = ?", new String[]{id}, false);
            }
        });
    }

    /**
     * Notifications of the group in the read state.
     */
    public static long findCountByReadState(Context context, String group, String isRead) {
        return count(context, Entry.GROUP + " = ? AND " + Entry.IS_READ + " = ?", new String[]{group, isRead});
    }

    /**
     * Likes (group) in the read state.
     */
    public static long findLikeCountByReadState(Context context, String isRead, String group) {
        return count(context, Entry.IS_READ + " = ? AND " + Entry.GROUP + " = ?", new String[]{isRead, group});
    }

    /**
     * Unread notifications sent by users (follows and their interactions), likes left out.
     */
    public static long findAttendCountByReadStateNew(Context context) {
        return count(context, WHERE_INTIMACY + " AND " + Entry.IS_READ + " = ? AND " + Entry.GROUP + " <> ?", new String[]{"0", "1"});
    }

    /**
     * The newest notifications of the group, at most size.
     */
    public static List<NotifyCommonObj> findAllByGroupType(Context context, String group, int size) {
        return query(context, Entry.GROUP + " = ?", new String[]{group}, String.valueOf(size));
    }

    /**
     * Notifications of the group sent in the last days, newest first, within the SQL limit (e.g.
     * "20,1000": from the 21st on).
     */
    public static List<NotifyCommonObj> findMoreHistory(Context context, String days, String group, String limit) {
        long since = System.currentTimeMillis() - Long.parseLong(days.trim()) * 24 * 60 * 60 * 1000L;
        return query(context, Entry.GROUP + " = ? AND " + Entry.SEND_TIME + " >= ?", new String[]{group, String.valueOf(since)}, limit.trim());
    }

    /**
     * Marks every notification of the group read.
     */
    public static void updateAllByGroup(Context context, String group) {
        ContentValues values = new ContentValues();
        values.put(Entry.IS_READ, 1);
        update(context, values, Entry.GROUP + " = ?", new String[]{group}, true);
    }

    /**
     * The newest notification this user sent, or null.
     */
    public static NotifyCommonObj findIntimacyLastNotifyById(String sendId) {
        List<NotifyCommonObj> list = query(UIUtils.getContext(), Entry.SEND_ID + " = ?", new String[]{sendId}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static long findIntimacyCountByReadSendId(Context context, String isRead, String sendId) {
        return count(context, Entry.IS_READ + " = ? AND " + Entry.SEND_ID + " = ?", new String[]{isRead, sendId});
    }

    /**
     * Marks read everything these users sent.
     */
    public static void setReadYesForIntimacyList(Context context, List<String> sendIds) {
        SQLiteDatabase db = getWritableDatabase(context);
        ContentValues values = new ContentValues();
        values.put(Entry.IS_READ, 1);
        db.beginTransaction();
        try {
            for (String sendId : sendIds) {
                db.update(Entry.TABLE_NAME, values, Entry.SEND_ID + " = ?", new String[]{sendId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        context.getContentResolver().notifyChange(UPDATE_NOTIFY, null);
    }

    /**
     * The newest notifications this user sent, at most limit.
     */
    public static List<NotifyCommonObj> findIntimacyNotifiesBySendId(Context context, String sendId, String limit) {
        return query(context, Entry.SEND_ID + " = ?", new String[]{sendId}, limit);
    }

    /**
     * Marks the notifications read, on a pool thread.
     */
    public static void asycUpdateNotifys(final Context context, final List<NotifyCommonObj> notifies) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                for (NotifyCommonObj obj : notifies) {
                    obj.setIsRead(1);
                    update(context, toContentValues(obj), Entry.MSG_ID + " = ?", new String[]{obj.getMsgId()}, false);
                }
                context.getContentResolver().notifyChange(UPDATE_NOTIFY, null);
            }
        });
    }
}
