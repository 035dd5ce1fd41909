package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab's conversation list (table msg_inbox): one row per conversation partner
 * (userId) and owner (conversationFrom, the current user). MessageDao.insertMsg keeps it up to
 * date. isShow is 1 for a shown conversation, 2 for a greeting that waits in the greeting folder
 * and 0 for a hidden one. Changes are announced under ContactsContract.AUTHORITY_URI, which the
 * message tab and the home screen observe.
 */
public class ContactsDao extends AbstractDao {

    private static final String logTag = ContactsDao.class.getSimpleName();

    public static final Uri INBOX_URI = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "inbox");

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "msg_inbox";
        public static final String USER_ID = "userId";
        public static final String RECEIVE_ID = "receiveId";
        public static final String FROM_USER_ID = "fromUserId";
        public static final String RECEIVE_ICON = "receiveIcon";
        public static final String NICK_NAME = "nickName";
        public static final String CONTENT = "content";
        public static final String TYPE_ID = "typeId";
        public static final String UREAD_COUNT = "ureadCount";
        public static final String SEND_TIME = "sendTime";
        public static final String IS_SHOW = "isShow";
        public static final String IS_SECRET = "isSecret";
        public static final String IS_REPLY = "isReply";
        public static final String IS_CREATE = "isCreate";
        public static final String SUBTITLE = "subtitle";
        public static final String VIP_LEVEL = "vipLevel";
        public static final String ALIPAY_SIGN = "alipaySign";
        public static final String EXPIRE_TIME = "expireTime";
        public static final String LAST_READED_TIME = "lastReadedTime";
        public static final String CONVERSATION_TYPE = "conversationType";
        public static final String CONVERSATION_FROM = "conversationFrom";
        public static final String EXT = "ext";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + USER_ID + " CHAR(50)"
                + COMMON_SEP + RECEIVE_ID + " CHAR(50)"
                + COMMON_SEP + FROM_USER_ID + " CHAR(50)"
                + COMMON_SEP + RECEIVE_ICON + " CHAR"
                + COMMON_SEP + NICK_NAME + " CHAR"
                + COMMON_SEP + CONTENT + " CHAR"
                + COMMON_SEP + TYPE_ID + " CHAR"
                + COMMON_SEP + UREAD_COUNT + " INTEGER"
                + COMMON_SEP + SEND_TIME + " LONG"
                + COMMON_SEP + IS_SHOW + " INTEGER"
                + COMMON_SEP + IS_SECRET + " INTEGER"
                + COMMON_SEP + IS_REPLY + " INTEGER"
                + COMMON_SEP + IS_CREATE + " INTEGER"
                + COMMON_SEP + SUBTITLE + " INTEGER"
                + COMMON_SEP + VIP_LEVEL + " INTEGER"
                + COMMON_SEP + ALIPAY_SIGN + " INTEGER"
                + COMMON_SEP + EXPIRE_TIME + " LONG"
                + COMMON_SEP + LAST_READED_TIME + " LONG"
                + COMMON_SEP + CONVERSATION_TYPE + " INTEGER"
                + COMMON_SEP + CONVERSATION_FROM + " CHAR(50)"
                + COMMON_SEP + EXT + " CHAR"
                + COMMON_SEP + "UNIQUE (" + CONVERSATION_FROM + COMMON_SEP + USER_ID + "))";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Told the total unread count of the shown conversations.
     */
    public interface Callback {
        void onResultCallback(int result);
    }

    private static final String WHERE_CONVERSATION = Entry.CONVERSATION_FROM + " = ? AND " + Entry.USER_ID + " = ?";

    private static String[] conversationArgs(String userId) {
        return new String[]{UserPreference.getUserId(), userId};
    }

    private static void notifyInbox() {
        UIUtils.getContext().getContentResolver().notifyChange(INBOX_URI, null);
    }

    /**
     * Adds the conversation, or refreshes the stored one with the latest message: content, type,
     * time, unread count, visibility and ids. The stored name, icon and ext are kept when the bean
     * has none, and the VIP, read-time and subtitle columns are left as they are.
     */
    public static void insert(MessageInboxBean bean, boolean notify) {
        SQLiteDatabase db = getWritableDatabase(UIUtils.getContext());
        try {
            ContentValues values = new ContentValues();
            values.put(Entry.RECEIVE_ID, bean.getReceiveId());
            values.put(Entry.FROM_USER_ID, bean.getFromUserId());
            values.put(Entry.CONTENT, bean.getContent());
            values.put(Entry.TYPE_ID, bean.getTypeId());
            values.put(Entry.UREAD_COUNT, bean.getUreadCount());
            values.put(Entry.SEND_TIME, bean.getSendTime());
            values.put(Entry.IS_SHOW, bean.getIsShow());
            values.put(Entry.CONVERSATION_TYPE, bean.getConversationType());
            if (!StringUtils.isEmpty(bean.getNickName())) {
                values.put(Entry.NICK_NAME, bean.getNickName());
            }
            if (!StringUtils.isEmpty(bean.getReceiveIcon())) {
                values.put(Entry.RECEIVE_ICON, bean.getReceiveIcon());
            }
            if (!StringUtils.isEmpty(bean.getExt())) {
                values.put(Entry.EXT, bean.getExt());
            }
            String[] args = {bean.getConversationFrom(), bean.getUserId()};
            int updated = db.update(Entry.TABLE_NAME, values, WHERE_CONVERSATION, args);
            if (updated == 0) {
                values.put(Entry.USER_ID, bean.getUserId());
                values.put(Entry.CONVERSATION_FROM, bean.getConversationFrom());
                values.put(Entry.IS_SECRET, bean.getIsSecret());
                values.put(Entry.IS_REPLY, bean.getIsReply());
                values.put(Entry.IS_CREATE, bean.getIsCreate());
                values.put(Entry.SUBTITLE, bean.getSubtitle());
                values.put(Entry.VIP_LEVEL, bean.getVipLevel());
                values.put(Entry.ALIPAY_SIGN, bean.getAlipaySign());
                values.put(Entry.EXPIRE_TIME, bean.getExpireTime());
                values.put(Entry.LAST_READED_TIME, bean.getLastReadedTime());
                db.insert(Entry.TABLE_NAME, null, values);
            }
            if (notify) {
                notifyInbox();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the conversation with this user from the list.
     */
    public static void delete(String userId, boolean notify) {
        try {
            int count = getWritableDatabase(UIUtils.getContext()).delete(Entry.TABLE_NAME, WHERE_CONVERSATION, conversationArgs(userId));
            if (notify && count > 0) {
                notifyInbox();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored unread count of the conversation the message belongs to; 0 when there is none.
     */
    public static int queryUnReadCount(MessageBean msgBean) {
        String userId = StringUtils.compareDiff(UserPreference.getUserId(), msgBean.getReceiveId(), msgBean.getSendId());
        MessageInboxBean bean = findUser(userId);
        return bean == null ? 0 : bean.getUreadCount();
    }

    /**
     * The conversation with this user, or null.
     */
    public static MessageInboxBean findUser(String userId) {
        List<MessageInboxBean> list = query(WHERE_CONVERSATION, conversationArgs(userId), null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static String findUserIconById(String userId) {
        MessageInboxBean bean = findUser(userId);
        return bean == null ? null : bean.getReceiveIcon();
    }

    /**
     * Shows (isShow 1) or hides (0) the conversation.
     */
    public static void updateShow(String userId, boolean isShow, boolean notify) {
        ContentValues values = new ContentValues();
        values.put(Entry.IS_SHOW, isShow ? 1 : 0);
        update(values, WHERE_CONVERSATION, conversationArgs(userId), notify);
    }

    public static void updateUnreadCountZero(String userId, boolean notify) {
        ContentValues values = new ContentValues();
        values.put(Entry.UREAD_COUNT, 0);
        update(values, WHERE_CONVERSATION, conversationArgs(userId), notify);
    }

    /**
     * Marks every conversation of the current user read, on a pool thread.
     */
    public static void updateUnreadCountZeroInbackground(final boolean notify) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put(Entry.UREAD_COUNT, 0);
                update(values, Entry.CONVERSATION_FROM + " = ?", new String[]{UserPreference.getUserId()}, notify);
            }
        });
    }

    public static void updateUnreadCountZeroInbackground(final MessageInboxBean bean, final boolean notify) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                updateUnreadCountZero(bean.getUserId(), notify);
            }
        });
    }

    public static void updateLastReadedTime(MessageInboxBean bean) {
        ContentValues values = new ContentValues();
        values.put(Entry.LAST_READED_TIME, bean.getLastReadedTime());
        update(values, WHERE_CONVERSATION, conversationArgs(bean.getUserId()), false);
    }

    /**
     * Stores the partner's VIP level and expiry; the Alipay sign only when it is not negative (-1
     * leaves it as it is).
     */
    public static void updateVipLevelAndAlipaySign(String userId, int vipLevel, int alipaySign, long expireTime, boolean notify) {
        ContentValues values = new ContentValues();
        values.put(Entry.VIP_LEVEL, vipLevel);
        values.put(Entry.EXPIRE_TIME, expireTime);
        if (alipaySign >= 0) {
            values.put(Entry.ALIPAY_SIGN, alipaySign);
        }
        update(values, WHERE_CONVERSATION, conversationArgs(userId), notify);
    }

    /**
     * Unread messages of the shown conversations, with the greeting folder's too when includeZhaohu
     * is set.
     */
    public static int unreadCount(boolean includeZhaohu) {
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        String sql = "SELECT SUM(" + Entry.UREAD_COUNT + ") FROM " + Entry.TABLE_NAME
                + " WHERE " + Entry.CONVERSATION_FROM + " = ? AND " + Entry.IS_SHOW + (includeZhaohu ? " >= ?" : " = ?");
        Cursor cursor = db.rawQuery(sql, new String[]{UserPreference.getUserId(), "1"});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts the unread messages on a pool thread and hands the count to the callback on the main
     * thread.
     */
    public static void statisticsUnreadCountInbackground(final Callback callback) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                final int count = unreadCount(false);
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResultCallback(count);
                    }
                });
            }
        });
    }

    /**
     * Whether this user's conversation still waits in the greeting folder, so a further message
     * from them stays there instead of opening a conversation of its own.
     */
    public static boolean checkZhaohuMsg(String userId) {
        MessageInboxBean bean = findUser(userId);
        return bean != null && bean.getIsShow() == 2;
    }

    /**
     * Whether a shown conversation with this user exists.
     */
    public static boolean hasRelation(String userId) {
        MessageInboxBean bean = findUser(userId);
        return bean != null && bean.getIsShow() == 1;
    }

    /**
     * Every shown conversation, greetings included, newest first.
     */
    public static List<MessageInboxBean> getMsgInbox() {
        return query(Entry.CONVERSATION_FROM + " = ? AND " + Entry.IS_SHOW + " >= ?",
                new String[]{UserPreference.getUserId(), "1"}, Entry.SEND_TIME + " DESC", null);
    }

    /**
     * The shown conversations, newest first, with the greetings gathered into one folder row
     * (userId ChatUtils.INBOX_ZHAOHU) that carries the newest greeting and their unread total.
     */
    public static List<MessageInboxBean> getMsgInboxPage() {
        List<MessageInboxBean> list = query(Entry.CONVERSATION_FROM + " = ? AND " + Entry.IS_SHOW + " = ?",
                new String[]{UserPreference.getUserId(), "1"}, Entry.SEND_TIME + " DESC", null);
        List<MessageInboxBean> greetings = query(Entry.CONVERSATION_FROM + " = ? AND " + Entry.IS_SHOW + " = ?",
                new String[]{UserPreference.getUserId(), "2"}, Entry.SEND_TIME + " DESC", null);
        if (!greetings.isEmpty()) {
            MessageInboxBean newest = greetings.get(0);
            MessageInboxBean folder = new MessageInboxBean();
            folder.setUserId(ChatUtils.INBOX_ZHAOHU);
            folder.setFromUserId(ChatUtils.INBOX_ZHAOHU);
            folder.setReceiveId(UserPreference.getUserId());
            folder.setNickName("打招呼");
            folder.setReceiveIcon(newest.getReceiveIcon());
            folder.setTypeId(newest.getTypeId());
            folder.setContent(newest.getNickName() + ": " + newest.getContent());
            folder.setSendTime(newest.getSendTime());
            int unread = 0;
            for (MessageInboxBean bean : greetings) {
                unread += bean.getUreadCount();
            }
            folder.setUreadCount(unread);
            folder.setConversationFrom(UserPreference.getUserId());
            folder.setIsShow(1);
            int position = 0;
            while (position < list.size() && list.get(position).getSendTime() > folder.getSendTime()) {
                position++;
            }
            list.add(position, folder);
        }
        return list;
    }

    /**
     * The partners of the current user's conversations, newest first, from position from up to
     * (not including) to.
     */
    public static List<String> getUsers(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (MessageInboxBean bean : query(Entry.CONVERSATION_FROM + " = ?", new String[]{UserPreference.getUserId()},
                Entry.SEND_TIME + " DESC", from + "," + (to - from))) {
            ids.add(bean.getUserId());
        }
        return ids;
    }

    private static void update(ContentValues values, String where, String[] args, boolean notify) {
        Context context = UIUtils.getContext();
        try {
            int count = getWritableDatabase(context).update(Entry.TABLE_NAME, values, where, args);
            LogUtil.i(logTag, "update " + values + " :: " + count);
            if (notify && count > 0) {
                notifyInbox();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<MessageInboxBean> query(String selection, String[] args, String orderBy, String limit) {
        List<MessageInboxBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        Cursor cursor = db.query(Entry.TABLE_NAME, null, selection, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(cursorToBean(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static MessageInboxBean cursorToBean(Cursor cursor) {
        MessageInboxBean bean = new MessageInboxBean();
        bean.setUserId(cursor.getString(cursor.getColumnIndex(Entry.USER_ID)));
        bean.setReceiveId(cursor.getString(cursor.getColumnIndex(Entry.RECEIVE_ID)));
        bean.setFromUserId(cursor.getString(cursor.getColumnIndex(Entry.FROM_USER_ID)));
        bean.setReceiveIcon(cursor.getString(cursor.getColumnIndex(Entry.RECEIVE_ICON)));
        bean.setNickName(cursor.getString(cursor.getColumnIndex(Entry.NICK_NAME)));
        bean.setContent(cursor.getString(cursor.getColumnIndex(Entry.CONTENT)));
        bean.setTypeId(cursor.getString(cursor.getColumnIndex(Entry.TYPE_ID)));
        bean.setUreadCount(cursor.getInt(cursor.getColumnIndex(Entry.UREAD_COUNT)));
        bean.setSendTime(cursor.getLong(cursor.getColumnIndex(Entry.SEND_TIME)));
        bean.setIsShow(cursor.getInt(cursor.getColumnIndex(Entry.IS_SHOW)));
        bean.setIsSecret(cursor.getInt(cursor.getColumnIndex(Entry.IS_SECRET)));
        bean.setIsReply(cursor.getInt(cursor.getColumnIndex(Entry.IS_REPLY)));
        bean.setIsCreate(cursor.getInt(cursor.getColumnIndex(Entry.IS_CREATE)));
        bean.setSubtitle(cursor.getInt(cursor.getColumnIndex(Entry.SUBTITLE)));
        bean.setVipLevel(cursor.getInt(cursor.getColumnIndex(Entry.VIP_LEVEL)));
        bean.setAlipaySign(cursor.getInt(cursor.getColumnIndex(Entry.ALIPAY_SIGN)));
        bean.setExpireTime(cursor.getLong(cursor.getColumnIndex(Entry.EXPIRE_TIME)));
        bean.setLastReadedTime(cursor.getLong(cursor.getColumnIndex(Entry.LAST_READED_TIME)));
        bean.setConversationType(cursor.getInt(cursor.getColumnIndex(Entry.CONVERSATION_TYPE)));
        bean.setConversationFrom(cursor.getString(cursor.getColumnIndex(Entry.CONVERSATION_FROM)));
        bean.setExt(cursor.getString(cursor.getColumnIndex(Entry.EXT)));
        return bean;
    }
}
