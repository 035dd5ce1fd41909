package com.midenix.peanut.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.config.constant.ITypeId;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.MessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The older message calls, made with a MessageView and a ContentResolver. They hand on to the
 * message store of the chat screens (MessageDao, table message_new) and its conversation list
 * (ContactsDao), so what they write shows in the message tab and the chat.
 */
public class MessageContract extends AbstractDao {

    private static MessageBean toBean(MessageView view) {
        MessageBean bean = new MessageBean();
        bean.setSendId(view.getSendId());
        bean.setReceiveId(view.getReceiveId());
        bean.setNickName(view.getNickName());
        bean.setAvatar(view.getAvatar());
        bean.setContent(view.getContent());
        bean.setTypeId(view.getMsgType());
        bean.setExt(view.getExt());
        bean.setSendTime(view.getSendTime());
        // the old message status (1 sending, 2 sent) is the send state of message_new
        bean.setSendState(view.getMsgStatus());
        bean.setIsShow(view.getIsShow());
        bean.setIsCreateByMyself(view.isCreateByMyself());
        return bean;
    }

    private static MessageView toView(MessageBean bean) {
        MessageView view = new MessageView();
        view.setSendId(bean.getSendId());
        view.setReceiveId(bean.getReceiveId());
        view.setNickName(bean.getNickName());
        view.setAvatar(bean.getAvatar());
        view.setContent(bean.getContent());
        view.setMsgType(bean.getTypeId());
        view.setExt(bean.getExt());
        view.setSendTime(bean.getSendTime());
        view.setMsgStatus(bean.getSendState());
        view.setIsShow(bean.getIsShow());
        view.setIsCreateByMyself(bean.isCreateByMyself());
        return view;
    }

    /**
     * Stores the message alone, without touching the conversation list. Returns its row id, which
     * is the client message id, or -1.
     */
    public static int InsertMsg(ContentResolver resolver, MessageView message) {
        return (int) MessageDao.insertMsg(toBean(message), true, false);
    }

    /**
     * Stores the message and brings its conversation up to date.
     */
    public static void insertChatMsg(ContentResolver resolver, MessageView message) {
        MessageDao.insertMsg(toBean(message));
    }

    /**
     * Adds (or refreshes) the conversation with the other party of the message, without storing a
     * message; its unread count stays as it is.
     */
    public static void createConversation(MessageView message, ContentResolver resolver) {
        String myId = UserPreference.getUserId();
        MessageInboxBean box = new MessageInboxBean();
        box.setUserId(StringUtils.compareDiff(myId, message.getReceiveId(), message.getSendId()));
        box.setReceiveId(message.getReceiveId());
        box.setFromUserId(message.getSendId());
        box.setNickName(message.getNickName());
        box.setReceiveIcon(message.getAvatar());
        box.setContent(message.getContent());
        box.setTypeId(message.getMsgType());
        box.setSendTime(message.getSendTime());
        box.setIsShow(message.getIsShow());
        box.setUreadCount(ContactsDao.queryUnReadCount(toBean(message)));
        box.setConversationType(0);
        box.setConversationFrom(myId);
        ContactsDao.insert(box, true);
    }

    /**
     * After the server took the message: its server id, the send state and the server's send time
     * go to the row of that client id.
     */
    public static void updateMsgStatus(ContentResolver resolver, String msgId, int clientMsgId, int status, long sentTime) {
        ContentValues values = new ContentValues();
        values.put(MessageDao.MessageColumns.MSGID, msgId);
        values.put(MessageDao.MessageColumns.SEND_STATE, status);
        values.put(MessageDao.MessageColumns.SENDTIME, sentTime);
        int count = getWritableDatabase(UIUtils.getContext()).update(MessageDao.MessageColumns.TABLE_NAME, values,
                MessageDao.MessageColumns._ID + " = ?", new String[]{String.valueOf(clientMsgId)});
        if (count > 0) {
            UIUtils.getContext().getContentResolver().notifyChange(MessageDao.UPDATE_URI, null);
        }
    }

    /**
     * The shown messages with the user, oldest first. With a page size above 0 only that page,
     * counted from the newest (page 0 is the newest messages).
     */
    public static ArrayList<MessageView> getMsgByPage(ContentResolver resolver, String userId, int page, int pageSize) {
        ArrayList<MessageView> views = new ArrayList<>();
        List<MessageBean> beans = MessageDao.getMsgByPage(userId, page, pageSize);
        if (beans != null) {
            int end = beans.size();
            int start = 0;
            if (pageSize > 0) {
                end = Math.max(beans.size() - page * pageSize, 0);
                start = Math.max(end - pageSize, 0);
            }
            for (MessageBean bean : beans.subList(start, end)) {
                views.add(toView(bean));
            }
        }
        return views;
    }

    /**
     * Whether a contact card message (ITypeId.MSG_CARD_MSG) was exchanged with the user.
     */
    public static boolean hasCardType(ContentResolver resolver, String userId) {
        String myId = UserPreference.getUserId();
        SQLiteDatabase db = getReadableDatabase(UIUtils.getContext());
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + MessageDao.MessageColumns.TABLE_NAME
                        + " WHERE " + MessageDao.MessageColumns.TYPE_ID + " = ? AND ("
                        + MessageDao.MessageColumns.RECEIVEID + " = ? AND " + MessageDao.MessageColumns.SENDID + " = ? OR "
                        + MessageDao.MessageColumns.RECEIVEID + " = ? AND " + MessageDao.MessageColumns.SENDID + " = ?)",
                new String[]{ITypeId.MSG_CARD_MSG, myId, userId, userId, myId});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
