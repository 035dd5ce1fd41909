/*
 * Keeps chat messages in one local SQLite table and runs the queries that the chat screens and
 * message folders need, using database handles from the inherited helpers. Writes go straight to
 * SQLiteDatabase and are then announced through ContentResolver.notifyChange, on INSERT_URI with a
 * conversation segment added or on UPDATE_URI, so observers of those URIs can refresh. Inserting a
 * message can also rebuild the matching inbox entry through ContactsDao, and it copies the
 * sender's avatar onto their earlier rows. Conversations are keyed on the current user id from
 * UserPreference, and rows become MessageBean objects only through cursorToBean.
 */
package com.midenix.peanut.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All members are static. The write methods catch and print exceptions and report failure as -1 or
 * false. The list queries only close their cursor in a finally block, so query exceptions reach
 * the caller.
 */
public class MessageDao extends AbstractDao
{
    private final static String logTag = MessageDao.class.getSimpleName();

    /**
     * Authority of the message provider, built from ToolsUtil's authority prefix. In this class
     * the URIs below are used only as keys for notifyChange.
     */
    public static final String   AUTHORITY     = ToolsUtil.getCPAuthorities() + ".message.provider";
    public static final Uri      AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Inserts append a conversation segment to this path so observers can watch a single
     * conversation. Most update and delete methods notify the bare UPDATE_URI instead.
     */
    public final static Uri      INSERT_URI    = Uri.withAppendedPath(AUTHORITY_URI, "message_new/insert");
    public final static Uri      UPDATE_URI    = Uri.withAppendedPath(AUTHORITY_URI, "message_new/update");


    /**
     * Column names and DDL for the message_new table. Extending BaseColumns supplies _ID, the
     * local autoincrement key that the methods below call the client id.
     */
    public static abstract class MessageColumns implements BaseColumns
    {

        public static final String TABLE_NAME        = "message_new";
        public static final String COMMON_SEP        = ",";

        /**
         * 服务端生成的msgid
         */
        public static final String MSGID               = "msgId";
        /**
         * 类型id
         */
        public static final String TYPE_ID             = "typeId";
        /**
         * 好友id
         */
        public static final String SENDID              = "sendId";

        /**
         * Receiver's user id. Paired with SENDID, it lets the queries below match both directions
         * of a conversation.
         */
        public static final String RECEIVEID           = "receiveId";
        /**
         * 消息内容
         */
        public static final String CONTENT             = "content";
        /**
         * 发送时间
         */
        public static final String SENDTIME            = "sendTime";
        /**
         * 朋友的nikname
         */
        public static final String NICKNAME            = "nickname";
        /**
         * 朋友的headerurl
         */
        public static final String USER_ICON           = "userIcon";
        /**
         * 消息的状态 ：已读，未读
         */
        public static final String MSGSTATUS           = "msgstatus";

        /**
         * 消息是否是自己创建
         */
        public static final String CREATED_SELF        = "createdSelf";

        /**
         * 标记msg是否被发送
         */
        public static final String SEND_STATE          = "send_state";

        /**
         * 拓展字段
         */
        public static final String EXT                 = "ext";

        /**
         * 是否显示
         */
        public static final String IS_SHOW             = "IS_SHOW";

        /**
         * 性别
         */
        public static final String SEX                 = "sex";

        /**
         * 最后一次读时间
         */
        public static final String READ_TIME           = "readTimeAt";



        /**
         * Adds IS_SHOW to a table that was created without it. SQLite rejects this statement if
         * the column already exists, so it must only run against such a table.
         */
        public static final String SQL_ADD_ISSHOW = "ALTER TABLE " + TABLE_NAME
                + " ADD  "+IS_SHOW+" INTEGER";

        /**
         * Under SQLite's type-name rules, CHAR columns get TEXT affinity and LONG columns get
         * NUMERIC affinity, so send and read times stored from Java longs stay integers and sort
         * numerically. IF NOT EXISTS makes running it again harmless.
         */
        public final static String SQL_CREATE_TABLE  = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + MSGID + " CHAR "
                + "," + TYPE_ID + " CHAR "
                + "," + SENDID + " CHAR(50)"
                + "," + RECEIVEID + " CAHR(50)"
                + "," + CONTENT + " CHAR"
                + "," + SENDTIME + " LONG"
                + "," + READ_TIME + " LONG"
                + "," + NICKNAME + " CHAR"
                + "," + USER_ICON + " CHAR"
                + "," + MSGSTATUS + " INTEGER"
                + "," + CREATED_SELF + " INTEGER"
                + "," + SEND_STATE + " INTEGER"
                + "," + IS_SHOW + " INTEGER"
                + "," + SEX + " INTEGER"
                + "," + EXT + " CHAR"
                + ")";

        /**
         * Dropping the table discards every stored message, so it must be followed by
         * SQL_CREATE_TABLE before any other method here runs.
         */
        public final static String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    }


    /**
     * Builds UPDATE_URI plus a segment that StringUtils.compareDiff derives from the current user
     * id, the bean's from field and its send id. insertMsg uses the receive id instead of the from
     * field.
     */
    public static Uri getUpdateUri(MessageBean messageBean) {
        return Uri.withAppendedPath(UPDATE_URI, StringUtils.compareDiff(UserPreference.getUserId(), messageBean.getFrom(), messageBean.getSendId()));
    }
    /**
     * Default insert, which both notifies observers and refreshes the inbox entry.
     */
    public static long insertMsg(MessageBean msgBean) {
        return insertMsg(msgBean,true,true);
    }
    /**
     * Maps the bean onto one new row and returns the row id from SQLiteDatabase.insert, which is
     * -1 when the insert fails. The method is synchronized on the class, so concurrent calls of
     * this method run one at a time; no other method here takes that lock. Any exception is caught
     * and printed, including one from the inbox step after a successful insert, and whatever id
     * was reached is returned.
     */
    public synchronized static long insertMsg(MessageBean msgBean,final boolean notify,final boolean updateInboxDao) {
        long id = -1L;
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        try {
            // A closed database skips everything, including the avatar copy, and the method
            // returns -1.
            if(db.isOpen()){
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGID, msgBean.getMsgId());
                values.put(MessageColumns.TYPE_ID, msgBean.getTypeId());
                values.put(MessageColumns.SENDID, msgBean.getSendId());
                values.put(MessageColumns.RECEIVEID, msgBean.getReceiveId());
                values.put(MessageColumns.CONTENT, msgBean.getContent());
                values.put(MessageColumns.SENDTIME, msgBean.getSendTime());
                values.put(MessageColumns.USER_ICON, msgBean.getAvatar());
                values.put(MessageColumns.NICKNAME, msgBean.getNickName());
                values.put(MessageColumns.SEND_STATE, msgBean.getSendState());
                values.put(MessageColumns.IS_SHOW, msgBean.getIsShow());
                values.put(MessageColumns.SEX, msgBean.getSex());
                values.put(MessageColumns.CREATED_SELF, msgBean.isCreateByMyself() ? 1 : 0);
                values.put(MessageColumns.EXT, msgBean.getExt());
                // A self-created message with status 0 is stored as 1, the value the
                // updateReadState methods write, so the user's own messages never count as unread.
                // Every other status is stored unchanged.
                if (msgBean.isCreateByMyself() && msgBean.getMsgStatus() == 0) {
                    values.put(MessageColumns.MSGSTATUS, 1);
                }else {
                    values.put(MessageColumns.MSGSTATUS, msgBean.getMsgStatus());
                }
                LogUtil.i(logTag, "msg ext == " + msgBean.getExt());

                // Columns not put into values, such as readTimeAt, stay NULL in the new row.
                id = db.insert(MessageColumns.TABLE_NAME, null, values);
                LogUtil.e("Thread-msg-dao-user",StringUtils.compareDiff(UserPreference.getUserId(), msgBean.getReceiveId(), msgBean.getSendId()));

                // The conversation segment comes from compareDiff over the current user id and the
                // two participant ids. The same expression sets the inbox user id below, so the
                // notification URI and the inbox entry share one key.
                Uri uri =Uri.withAppendedPath(INSERT_URI, StringUtils.compareDiff(UserPreference.getUserId(), msgBean.getReceiveId(), msgBean.getSendId()));
                LogUtil.e("Thread-msg-dao",uri.toString());
                // Notification and the inbox update happen only when insert produced a row id.
                if(id > -1L) {
                    if (notify){
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    if(updateInboxDao && msgBean != null){
                        MessageInboxBean boxBean = new MessageInboxBean();
                        boxBean.setUserId(StringUtils.compareDiff(UserPreference.getUserId(), msgBean.getReceiveId(), msgBean.getSendId()));
                        boxBean.setTypeId(msgBean.getTypeId());
                        boxBean.setFromUserId(msgBean.getSendId());
                        boxBean.setReceiveId(msgBean.getReceiveId());
                        boxBean.setNickName(msgBean.getNickName());
                        boxBean.setReceiveIcon(msgBean.getAvatar());
                        // Inbox preview text is empty for type "90301". Otherwise it is the bean's
                        // box text when that is not empty, else the raw content.
                        boxBean.setContent(msgBean.getTypeId().equals("90301")?"":StringUtils.isEmpty(msgBean.getBoxText())?msgBean.getContent():msgBean.getBoxText());
                        // The unread count starts from what ContactsDao.queryUnReadCount returns
                        // for this bean. It grows by one only for an incoming message whose
                        // configured view style is neither "500" nor "501". For example, a
                        // returned count of 3 and an incoming text message give 4, while a
                        // self-created message keeps 3.
                        int readCount = ContactsDao.queryUnReadCount(msgBean);
                        ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(msgBean.getTypeId());
                        boolean isGiftOrHongbao =  "500".equals(messageType.getViewStyle())||"501".equals(messageType.getViewStyle());
                        if(!msgBean.isCreateByMyself() && !isGiftOrHongbao){
                            readCount++;
                        }
                        boxBean.setUreadCount(readCount);
                        boxBean.setSendTime(msgBean.getSendTime());
                        // Every inbox entry written here gets conversation type 0, with the
                        // current user as the conversation owner.
                        boxBean.setConversationType(0);
                        boxBean.setConversationFrom(UserPreference.getUserId());
                        boxBean.setIsShow(msgBean.getIsShow());
                        // The inbox write gets the same notify flag, so a silent insert passes
                        // false here too.
                        ContactsDao.insert(boxBean,notify);
                    }
                }
                // Runs even when the insert failed, and never notifies. It returns early on an
                // empty avatar; otherwise it writes this avatar onto every row from the same
                // sender.
                updateUsericon(msgBean, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "insertMs insert:: " + id);
        return id;
    }


    /**
     * Rewrites only the ext column of rows with this message id, on the ThreadManager short pool,
     * and returns at once. The database and context are fetched on the calling thread and captured
     * by the task. The background step notifies INSERT_URI with the conversation segment only when
     * a row changed and notify is true.
     */
    public static void updateExt(final MessageBean msgBean, final boolean notify) {
        final Context context = UIUtils.getContext();
        final SQLiteDatabase db = getWritableDatabase(context);
        new AsyncTask(){

            @Override
            protected Object doInBackground(Object[] params) {
                return performUpdate();
            }
            private Boolean performUpdate() {
                try {
                    if(db.isOpen()){
                        // String concatenation turns a null message id into the text "null"
                        // instead of throwing.
                        String[] selectionArgs = { "" + msgBean.getMsgId()};

                        ContentValues values = new ContentValues();
                        values.put(MessageColumns.EXT, msgBean.getExt());
                        int update = 0;
                        update = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.MSGID + " = ?", selectionArgs);
                        Uri uri =INSERT_URI;
                        uri =Uri.withAppendedPath(INSERT_URI, StringUtils.compareDiff(UserPreference.getUserId(), msgBean.getReceiveId(), msgBean.getSendId()));
                        LogUtil.e("Thread-msg-dao",uri.toString());
                        if(update > 0 && notify) {
                            context.getContentResolver().notifyChange(uri, null);
                        }

                        // True only when at least one row changed. A closed database or an
                        // exception yields false.
                        return update >0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Object o) {
                final Boolean tag = (Boolean) o;
                // Runs on the main thread after the task. It notifies UPDATE_URI whatever the
                // result or the notify flag.
                context.getContentResolver().notifyChange(UPDATE_URI,null);
                super.onPostExecute(tag);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new Void[0]);

    }

    /**
     * Copies the bean's avatar onto every row whose sendId equals the bean's send id, so older
     * messages from that sender show the newest icon. An empty avatar makes it a no-op.
     */
    public static void updateUsericon(MessageBean msgBean,boolean notify) {
        if(StringUtils.isEmpty(msgBean.getAvatar())){
            return ;
        }
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        try {
            if(db.isOpen()){
                String[] selectionArgs = { msgBean.getSendId()};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.USER_ICON, msgBean.getAvatar());
                long id = 0l;
                // update returns a row count, which is zero or more, so once it returns the
                // notification depends only on the flag.
                id = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + " = ?", selectionArgs);
                if(id > -1L && notify) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns the bean for the first row with this server message id. It returns null when no row
     * matches, the database is closed, or the query throws.
     */
    public static MessageBean findByMsgId(String msgId) {
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        MessageBean messageBean = null;
        try {
            if(db.isOpen()){
                String sql = "select * from " + MessageColumns.TABLE_NAME + " where " + MessageColumns.MSGID + "=?";
                String[] paramsValue = { msgId };
                // The cursor is closed only on the normal path. An exception thrown after rawQuery
                // skips this close.
                Cursor cursor = db.rawQuery(sql, paramsValue);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        messageBean = cursorToBean(cursor);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messageBean;
    }


    /**
     * Deletes rows by server message id and returns the deleted count, or -1 for a closed database
     * or an exception. Because delete returns zero or more, UPDATE_URI is notified after every
     * completed delete, even one that removed nothing.
     */
    public static long deleteByMsgId(String msgId) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long delete = -1L;
        try {
            if(db.isOpen()){
                delete = db.delete(MessageColumns.TABLE_NAME, MessageColumns.MSGID + "=?",
                        new String[] {msgId});
                if(delete > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "delete delete:: " + delete);
        return delete;
    }

    public static long delete(String fromUserId, String typeId) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long delete = -1L;
        try {
            if(db.isOpen()){
                // The argument array is ordered type first and sender second to match the
                // placeholders. Rows of that type from that sender are removed whatever their
                // receiver.
                delete = db.delete(MessageColumns.TABLE_NAME, "typeId=? AND sendId=?",
                        new String[] {typeId, fromUserId});
                if(delete > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "delete delete:: " + delete);
        return delete;
    }

    /**
     * The client id is the local _ID, the value cursorToBean stores as clientMsgId, not the server
     * msgId.
     */
    public static long deleteByClientId(String clientId) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long delete = -1L;
        try {
            if(db.isOpen()){
                delete = db.delete(MessageColumns.TABLE_NAME, MessageColumns._ID + "=?",
                        new String[] {clientId});
                if(delete > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "delete delete:: " + delete);
        return delete;
    }

    public static long deleteByUserId(String fromUserId, boolean notify) {

        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long delete = -1L;
        try {
            if(db.isOpen()){
                // Removes the whole conversation in both directions. The four arguments bind as
                // sender equals the other user and receiver equals the current user, then the
                // reverse.
                delete = db.delete(MessageColumns.TABLE_NAME,
                        "(" + MessageColumns.SENDID + "=? AND " + MessageColumns.RECEIVEID + "=?) OR " +
                                "(" + MessageColumns.SENDID + "=? AND " + MessageColumns.RECEIVEID + "=?)",
                        new String[] {fromUserId, UserPreference.getUserId(), UserPreference.getUserId(), fromUserId});
                if(notify && delete > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "deleteByUserId :: " + delete);

        return delete;
    }

    public static long updateReadTime(String fromUserId, boolean notify) {

        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                String[] selectionArgs = { fromUserId};
                ContentValues values = new ContentValues();
                // Stamps the current wall-clock millis on every row sent by fromUserId, whatever
                // the receiver. getHongbaoUsers orders senders by this column.
                values.put(MessageColumns.READ_TIME, System.currentTimeMillis());

                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + "=?",
                        selectionArgs);
                if(notify && updateRows > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "updateReadTime  update :: " + updateRows);
        return updateRows;
    }

    public static long updateReadState(int clientId, boolean notify) {

        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                // Matches a single row by its local _ID and sets its status to 1.
                String[] selectionArgs = { String.valueOf(clientId) };
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);

                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns._ID + "=?",
                        selectionArgs);
                if(notify && updateRows > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "clientId " + clientId + " update :: " + updateRows);
        return updateRows;
    }
    /**
     * 更新status状态的消息为已读
     */
    public static long updateReadState(String fromUserId, boolean notify) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                // The "<> 1" condition limits the write to rows not yet at status 1, so the
                // returned count is the number newly marked. For example, a sender with 5 rows, 2
                // of them already at 1, yields 3.
                String[] selectionArgs = { fromUserId,"1"};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);

                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.SENDID + "=? AND " + MessageColumns.MSGSTATUS + " <> ?",
                        selectionArgs);
                if(notify && updateRows > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "updateReadState sendUserId " + fromUserId + " update :: " + updateRows);
        return updateRows;
    }

    /**
     * 更新status状态的消息为已读
     */
    public static long updateReadState(boolean notify) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                // Same status change across all senders, including the current user's own rows.
                String[] selectionArgs = {  "1"};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.MSGSTATUS, 1);

                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.MSGSTATUS + " <> ?",
                        selectionArgs);
                if(notify && updateRows > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "updateReadState  update :: " + updateRows);
        return updateRows;
    }


    public static long updateShow(String fromUserId, String myId, boolean isShow, boolean notify) {

        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                String[] selectionArgs = { myId, fromUserId, fromUserId, myId};
                ContentValues values = new ContentValues();
                values.put(MessageColumns.IS_SHOW,isShow?1:0);
                // The selection has no inner parentheses, but AND binds tighter than OR. It
                // therefore reads (receiveId=myId AND sendId=fromUserId) OR (receiveId=fromUserId
                // AND sendId=myId), which matches the argument order. IS_SHOW becomes 1 or 0 on
                // both directions of the conversation.
                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ? or " + MessageColumns.RECEIVEID + " = ? and " + MessageColumns.SENDID + " = ?",
                        selectionArgs);
                if(notify && updateRows > -1L) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateRows;
    }

    public static long updateSendState(int clientId, String msgId, boolean notify) {
        Context context = UIUtils.getContext();
        SQLiteDatabase db = getWritableDatabase(context);
        long updateRows = -1;
        try {
            if(db.isOpen()){

                String[] selectionArgs = { String.valueOf(clientId)};
                ContentValues values = new ContentValues();
                // Stores the server-assigned msgId on the row found by local _ID and sets
                // send_state to 2. The row keeps its _ID, so lookups by either key find it
                // afterwards.
                values.put(MessageColumns.MSGID, msgId);
                values.put(MessageColumns.SEND_STATE, 2);
                updateRows = db.update(MessageColumns.TABLE_NAME, values, MessageColumns._ID+ "=?",
                        selectionArgs);
                if(updateRows > -1L && notify) {
                    context.getContentResolver().notifyChange(UPDATE_URI,null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.dalmerel.common.utils.LogUtil.i(logTag, "clientId " + clientId + " update :: " + updateRows);
        return updateRows;
    }

    /**
     * Returns the conversation between otherId and the current user, oldest first, with each
     * bean's message type resolved through ConfigMessageUtil. It returns null for an empty
     * otherId, an empty current user id or a closed database, and an empty list when nothing
     * matches.
     */
    public static List<MessageBean> getMsgByPage(String otherId, int page, int size) {
        LogUtil.e("Thread-msg=get", Thread.currentThread() + "");
        if(StringUtil.isEmpty(otherId)) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        Cursor cursor = null;
        List<MessageBean> returnArray = null;
        if (db.isOpen()) {

            String myId = UserPreference.getUserId();
            if(StringUtil.isEmpty(myId)) {
                return null;
            }

            LogUtil.i(logTag, "(receiveId = ? and sendId = ? or receiveId = ? and sendId = ? ) and IS_SHOW>=1");
            LogUtil.i(logTag, myId + otherId + otherId + myId);
            String[] paramsValue = {myId, otherId, otherId, myId};
            try {
                // The outer parentheses keep the IS_SHOW filter applied to both directions. Rows
                // whose IS_SHOW is NULL fail the ">=1" test and are left out.
                cursor = db.query(MessageColumns.TABLE_NAME, null,
                        "(receiveId = ? and sendId = ? or receiveId = ? and sendId = ? ) and "+
                                MessageColumns.IS_SHOW +">=1",
                        paramsValue, null, null, MessageColumns.SENDTIME + " ASC");

                if (cursor != null) {

                    returnArray = new ArrayList<MessageBean>();

                    while (cursor.moveToNext()) {
                        MessageBean msgBean = cursorToBean(cursor);
                        msgBean.setMessageType(ConfigMessageUtil.MessageType(msgBean.getTypeId()));
                        returnArray.add(msgBean);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }
        return returnArray;
    }
    /**
     * Like getMsgByPage, but returns only messages from otherId to the current user, with no
     * IS_SHOW filter, oldest first.
     */
    public static List<MessageBean> getMsgInFrom(String otherId) {
        if(StringUtil.isEmpty(otherId)) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        Cursor cursor = null;
        List<MessageBean> returnArray = null;
        if (db.isOpen()) {

            String myId = UserPreference.getUserId();
            if(StringUtil.isEmpty(myId)) {
                return null;
            }

            LogUtil.i(logTag, "receiveId = ? and sendId = ? ");
            String[] paramsValue = {myId, otherId};
            try {
                cursor = db.query(MessageColumns.TABLE_NAME, null,
                        "receiveId = ? and sendId = ? ",
                        paramsValue, null, null, MessageColumns.SENDTIME + " ASC");

                if (cursor != null) {

                    returnArray = new ArrayList<MessageBean>();

                    while (cursor.moveToNext()) {
                        MessageBean msgBean = cursorToBean(cursor);
                        msgBean.setMessageType(ConfigMessageUtil.MessageType(msgBean.getTypeId()));
                        returnArray.add(msgBean);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }
        return returnArray;
    }
    /**
     * Returns messages from id to the current user sent strictly after sendTime, oldest first. For
     * example, sendTime 1000 keeps a row sent at 1001 and drops one sent at 1000. Unlike the other
     * list queries, it does not resolve message types on these beans.
     */
    public static ArrayList<MessageBean> sum(ContentResolver resolver, String id, long sendTime) {
        String otherId = id;
        if(StringUtil.isEmpty(otherId)) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        Cursor cursor = null;
        ArrayList<MessageBean> returnArray = null;
        if (db.isOpen()) {

            String myId = UserPreference.getUserId();
            if(StringUtil.isEmpty(myId)) {
                return null;
            }

            LogUtil.i(logTag, "receiveId = ? and sendId = ? and sendTime > ?");
            LogUtil.i(logTag, myId + otherId);
            // The threshold is bound as text. Compared against the NUMERIC-affinity sendTime
            // column, SQLite converts it to a number first.
            String[] paramsValue = {myId, otherId, String.valueOf(sendTime)};
            try {
                cursor = db.query(MessageColumns.TABLE_NAME, null,
                        "receiveId = ? and sendId = ? and sendTime > ?",
                        paramsValue, null, null, MessageColumns.SENDTIME + " ASC");

                if (cursor != null) {
                    LogUtil.i(logTag,"the one page msglist size is ::" + cursor.getCount());
                    returnArray = new ArrayList<MessageBean>();

                    while (cursor.moveToNext()) {
                        MessageBean msgBean = cursorToBean(cursor);
                        returnArray.add(msgBean);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            LogUtil.e(logTag, "the resolver or otherId is null");
        }
        return returnArray;
    }

    /**
     * Collects distinct senders other than the current user who have status-1 rows with a type id
     * other than 100013, most recently read first. Returns null for an empty user id or a closed
     * database.
     */
    public static List<String> getHongbaoUsers() {
        List<String> users = null;
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        if(db.isOpen()){
            String myId = UserPreference.getUserId();
            if (!StringUtil.isEmpty(myId)){
                Cursor cursor = null;
                try {
                    String sql = "SELECT DISTINCT " + MessageColumns.SENDID
                            + " FROM " + MessageColumns.TABLE_NAME
                            + " WHERE " + MessageColumns.SENDID
                            + " <> ? and " + MessageColumns.MSGSTATUS + " = ? "
                            + " and " + MessageColumns.TYPE_ID + " <> 100013"
                            + " ORDER BY " +MessageColumns.READ_TIME + " DESC"
                            + " LIMIT 0,200";
                    // "LIMIT 0,200" means offset 0 and at most 200 senders.
                    String[] whereclause = {myId, "1"};
                    cursor = db.rawQuery(sql, whereclause);

                    if(cursor!=null){
                        LogUtil.i(logTag,"getHongbaoUsers count:"+cursor.getCount());
                        users = new ArrayList<String>();
                        while (cursor.moveToNext()) {
                            // Empty sender ids are skipped, so the list can be shorter than the
                            // cursor count.
                            String sendId = cursor.getString(cursor.getColumnIndex(MessageColumns.SENDID));
                            if(!StringUtil.isEmpty(sendId)){
                                users.add(sendId);
                            }
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
        }else{
            LogUtil.e(logTag,"getHongbaoUsers  database is closed ");
        }
        return users;
    }

    /**
     * Takes the newest-first rows from getGiftFolderUsersDESCByTime, fills missing names and
     * avatars from ContactsDao.findUser, then moves messages that ChatUtils.isGift accepts to the
     * front. Collections.sort is stable, so each group keeps its order. For example, A plain t=30,
     * B gift t=20, C plain t=10 becomes B, A, C. A null or empty result gives null.
     */
    public static List<MessageBean> getGiftFolderUsers() {

        List<MessageBean> lastMsgList = getGiftFolderUsersDESCByTime();
        if(CollectionUtils.hasData(lastMsgList)){
            for(MessageBean bean :lastMsgList){
                // If either field is empty, both are overwritten from the contact entry when one
                // is found.
                if(StringUtils.isEmpty(bean.getNickName())||StringUtils.isEmpty(bean.getAvatar())){
                    MessageInboxBean inboxDaoBean = ContactsDao.findUser(bean.getSendId());
                    if(inboxDaoBean !=null) {
                        bean.setNickName(inboxDaoBean.getNickName());
                        bean.setAvatar(inboxDaoBean.getReceiveIcon());
                    }
                }
            }
            //礼物置顶
            Collections.sort(lastMsgList, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    MessageBean msg1 = (MessageBean)obj1, msg2 = (MessageBean)obj2;
                    if(ChatUtils.isGift(msg1)&&!ChatUtils.isGift(msg2)){
                        return -1;
                    }else if(!ChatUtils.isGift(msg1)&&ChatUtils.isGift(msg2)){
                        return 1;
                    }else{
                        return 0;
                    }
                }
            });
        }else{
            lastMsgList = null;
        }
        return lastMsgList;
    }

    /**
     * 赠言    礼物     信
     */
    public static List<MessageBean> getGiftFolderUsersDESCByTime() {

        SQLiteDatabase db = null;
        try{
            db = getReadableDatabase(UIUtils.getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        List<MessageBean> returnArray = null;
        if(db.isOpen()){
            String myId = UserPreference.getUserId();
            if (!StringUtil.isEmpty(myId)){
                Cursor cursor = null;
                try {
                    // The ids are spliced into IN (...) as raw text, so the returned string must
                    // already be a comma-separated SQL list.
                    String giftFolderTypeIds = ChatUtils.giftFolderTypeIds();
                    com.dalmerel.common.utils.LogUtil.i(logTag, "getGiftFolderUsers: 礼物id列表:" + giftFolderTypeIds);
                    // Yields one row per sender other than the current user, among messages whose
                    // type is in the gift-folder list, newest first. With a bare MAX aggregate,
                    // SQLite takes the other columns from the row holding the maximum sendTime, so
                    // each row is that sender's latest such message. The extra MAX column is
                    // ignored by cursorToBean.
                    String sql = "SELECT *, MAX(" + MessageColumns.SENDTIME + ") FROM "+ MessageColumns.TABLE_NAME
                            + " WHERE " + MessageColumns.SENDID
                            + " <> ? AND " + MessageColumns.TYPE_ID
                            + " IN (" + giftFolderTypeIds + ")"
                            + "  GROUP BY " + MessageColumns.SENDID
                            + " ORDER BY " + MessageColumns.SENDTIME + " DESC";
                    String[] whereclause = {myId};
                    cursor = db.rawQuery(sql, whereclause);
                    if(cursor!=null){
                        LogUtil.i(logTag, "getGiftFolderUsers count:" + cursor.getCount());
                        returnArray = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            MessageBean msgBean = cursorToBean(cursor);
                            msgBean.setMessageType(ConfigMessageUtil.MessageType(msgBean.getTypeId()));
                            returnArray.add(msgBean);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
        }else{
            LogUtil.e(logTag, "getGiftFolderUsers  database is closed ");
        }
        return returnArray;
    }

    /**
     * Returns the newest message from sendId to the current user whose type is in
     * ChatUtils.giftTypeIds. It returns null when none exists, the current user id is empty, or
     * the database is closed.
     */
    public static MessageBean getGiftBySendId(String sendId) {

        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        if(db.isOpen()){
            String myId = UserPreference.getUserId();
            if (!StringUtil.isEmpty(myId)) {
                Cursor cursor = null;
                try {
                    String giftTypeIds = ChatUtils.giftTypeIds();
                    com.dalmerel.common.utils.LogUtil.i(logTag, "getGiftBySendId: 礼物图片信id列表:" + giftTypeIds);
                    String sql = "SELECT * FROM " + MessageColumns.TABLE_NAME
                            + " WHERE " + MessageColumns.SENDID + " = ?"
                            + " AND " + MessageColumns.RECEIVEID + " =?"
                            + " AND " + MessageColumns.TYPE_ID + " IN (" + giftTypeIds + ")"
                            + " ORDER BY " + MessageColumns.SENDTIME + " DESC LIMIT 0,1";
                    String[] whereclause = {sendId, myId};
                    cursor = db.rawQuery(sql, whereclause);

                    if (cursor != null) {
                        LogUtil.i(logTag, "getGiftBySendId count:" + cursor.getCount());
                        if (cursor.moveToNext()) {
                            // The bean is built before returning, and the finally block closes the
                            // cursor only after that read.
                            return cursorToBean(cursor);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
        }
        return null;
    }

    /**
     * Returns one message per sender other than the current user, among rows whose type is in
     * ChatUtils.zhaohuTypeIds and whose IS_SHOW is 2 or 0. NULL IS_SHOW is excluded.
     */
    public static List<MessageBean> getZhaohuUsers() {

        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        List<MessageBean> returnArray = null;
        if(db.isOpen()){
            String myId = UserPreference.getUserId();
            if (!StringUtil.isEmpty(myId)){
                Cursor cursor = null;
                try {
                    String zhaohuTypeIds = ChatUtils.zhaohuTypeIds();
                    com.dalmerel.common.utils.LogUtil.i(logTag, "getZhaohuUsers: 招呼id列表:" + zhaohuTypeIds);
                    String sql = "SELECT * FROM "+ MessageColumns.TABLE_NAME
                            + " WHERE " + MessageColumns.SENDID
                            + " <> ?"
                            + " AND ("+MessageColumns.IS_SHOW+" = ? OR "+MessageColumns.IS_SHOW+" = ? )"
                            + "AND " + MessageColumns.TYPE_ID
                            + " IN (" + zhaohuTypeIds + ") ORDER BY " + MessageColumns.SENDTIME + " DESC ";
                    String[] whereclause = {myId,"2","0"};
                    cursor = db.rawQuery(sql, whereclause);
                    if(cursor!=null){
                        LogUtil.i(logTag, "getZhaohuUsers count:" + cursor.getCount());
                        returnArray = new ArrayList<>();
                        while (cursor.moveToNext()){
                            MessageBean msg = cursorToBean(cursor);
                            boolean hasSender = false;
                            for (MessageBean chat : returnArray){
                                // Rows arrive newest first, so the first row seen for a sender is
                                // their latest, and this scan drops the rest. For example, X t=50,
                                // Y t=40, X t=30 yields X t=50 and Y t=40.
                                if(chat.getSendId().equals(msg.getSendId())){
                                    hasSender = true;
                                    break;
                                }
                            }
                            if (!hasSender){
                                returnArray.add(msg);
                            }
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            }
        }else{
            LogUtil.e(logTag, "getZhaohuUsers  database is closed ");
        }
        return returnArray;
    }

    //一次性的，不需要实体化全部对象
    public static void updateZhaohuReaded(final boolean notify) {
        // Runs on the ThreadManager long pool and returns at once. It sets status 1 on every row
        // not yet at 1 from another sender whose type is in ChatUtils.zhaohuTypeIds.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
                if(db.isOpen()){
                    String myId = UserPreference.getUserId();
                    if (!StringUtil.isEmpty(myId)){

                        String sql = "UPDATE "+ MessageColumns.TABLE_NAME
                                + " SET " +MessageColumns.MSGSTATUS +" = 1"
                                + " WHERE " + MessageColumns.SENDID + " <> ?"
                                + " AND "+MessageColumns.MSGSTATUS +" <> ?"
                                + " AND " + MessageColumns.TYPE_ID + " IN (" + ChatUtils.zhaohuTypeIds() + ")";
                        String[] whereclause = {myId, "1"};
                        try{
                            // An execSQL exception is printed and skips the notification.
                            // Otherwise UPDATE_URI is notified through UIUtils.post.
                            db.execSQL(sql,whereclause);
                            if (notify) {
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIUtils.getContentResolver().notifyChange(UPDATE_URI,null);
                                    }
                                });
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }else{
                    LogUtil.e(logTag, "updateZhaohuReaded  database is closed ");
                }
            }
        });
    }

    public static boolean intimacyState() {
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        boolean state = false;
        try {
            SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
            if (db.isOpen()) {
                // "limit 0,1" turns this into an existence check: one row from anyone other than
                // the current user is enough.
                String sql = "select * from " + MessageColumns.TABLE_NAME + " where "
                        +  MessageColumns.SENDID + " <> ? "
                        + " limit 0,1";
                String[] paramsValue = {UserPreference.getUserId()};
                cursor1 = db.rawQuery(sql, paramsValue);

                boolean msgState = false;
                if (cursor1 != null) {
                    if (cursor1.moveToNext()) {
                        msgState = true;
                    }
                }

                boolean hongbaoState = false;
                String hbsql = "select * from " + MessageColumns.TABLE_NAME + " where "
                        + MessageColumns.SENDID + " <> ? AND "
                        + MessageColumns.TYPE_ID + " IN (" + ChatUtils.hongBaoTypeIds() + ")"
                        + " limit 0,1";
                // The same bound current-user id serves the second existence check.
                cursor2 = db.rawQuery(hbsql,paramsValue);
                if (cursor2 != null && cursor2.moveToNext()){
                    hongbaoState = true;
                }
                // true only when others sent messages and none of them is a hongbao
                state = msgState && !hongbaoState;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor1 != null){
                cursor1.close();
            }
            if(cursor2 != null){
                cursor2.close();
            }
        }
        return state;
    }

    /**
     * Reads each column by name rather than position, so it also works for SELECT results that
     * carry extra columns, such as the MAX aggregate. USER_ICON fills both pic and avatar, a
     * CREATED_SELF of 1 becomes true, and readTimeAt is not read. An exception is printed, and the
     * bean is returned with only the fields set before the failing column.
     */
    private static MessageBean cursorToBean(Cursor cursor) {
        MessageBean bean = null;
        try {
            bean = new MessageBean();
            bean.setMsgId(cursor.getString(cursor.getColumnIndex(MessageColumns.MSGID)));
            bean.setTypeId(cursor.getString(cursor.getColumnIndex(MessageColumns.TYPE_ID)));
            bean.setSendId(cursor.getString(cursor.getColumnIndex(MessageColumns.SENDID)));
            bean.setReceiveId(cursor.getString(cursor.getColumnIndex(MessageColumns.RECEIVEID)));
            bean.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.CONTENT)));
            bean.setSendTime(cursor.getLong(cursor.getColumnIndex(MessageColumns.SENDTIME)));
            bean.setMsgStatus(cursor.getInt(cursor.getColumnIndex(MessageColumns.MSGSTATUS)));
            bean.setSendState(cursor.getInt(cursor.getColumnIndex(MessageColumns.SEND_STATE)));
            bean.setPic(cursor.getString(cursor.getColumnIndex(MessageColumns.USER_ICON)));
            bean.setAvatar(cursor.getString(cursor.getColumnIndex(MessageColumns.USER_ICON)));
            bean.setIsCreateByMyself(cursor.getInt(cursor.getColumnIndex(MessageColumns.CREATED_SELF)) == 1);
            bean.setExt(cursor.getString(cursor.getColumnIndex(MessageColumns.EXT)));
            // The local _ID becomes clientMsgId. That is the key that updateReadState(int),
            // updateSendState and deleteByClientId expect.
            bean.setClientMsgId(cursor.getInt(cursor.getColumnIndex(MessageColumns._ID)));
            bean.setSex(cursor.getInt(cursor.getColumnIndex(MessageColumns.SEX)));
            bean.setIsShow(cursor.getInt(cursor.getColumnIndex(MessageColumns.IS_SHOW)));
            bean.setNickName(cursor.getString(cursor.getColumnIndex(MessageColumns.NICKNAME)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

}
