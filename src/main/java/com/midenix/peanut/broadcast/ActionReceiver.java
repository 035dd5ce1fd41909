/*
 * Routes three broadcast actions. A mailbox callback calls IntentUtils.startHome with 4, and the
 * sign callback opens the sign task screen; MipushMessageReceiver sends both when a notification
 * is clicked. The delayed-QA action writes two local messages on a background pool. It takes its
 * source message from the intent extra, or from StategyUtils.pickMessage when the extra is absent.
 * From that message it inserts a reply and then a fixed hint, both with the same sender, receiver
 * and profile fields.
 */
package com.midenix.peanut.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.UserUtils;

public class ActionReceiver extends BroadcastReceiver {
    /**
     * Same string MipushMessageReceiver broadcasts for a "userSign" notification click.
     */
    public static final String ACTION_SIGN_BACK = "com.sytavik.paituo.callback.userSign";
    public static final String ACTION_DELAY_INTERVIEW_QA = "ACTION_DELAY_INTERVIEW_QA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {
                LogUtil.i("ActionReceiver", "onReceive: action " + action);
                // String switch compares with equals; an action matching no case does nothing.
                switch (action) {
                    case "com.sytavik.paituo.callback.mailbox":
                        IntentUtils.startHome(4, context);
                        break;
                    case ACTION_SIGN_BACK:
                        IntentUtils.startSignNewTaskActivity(context);
                        break;
                    case ACTION_DELAY_INTERVIEW_QA:
                        // The database writes run on ThreadManager's long pool, and onReceive
                        // returns without waiting for them.
                        ThreadManager.getLongPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The lambda-like inner class captures intent, which is
                                    // effectively final as Java requires. A wrong extra type
                                    // throws ClassCastException, which is caught below.
                                    MessageBean message = (MessageBean) intent.getParcelableExtra("KEY_MESSAGE");
                                    if (message == null) {
                                        LogUtil.i("ActionReceiver", "delayQA 1 数据空");
                                        // Fallback source; when it also yields null, the task ends
                                        // without inserting anything.
                                        message = StategyUtils.pickMessage();
                                        if (message == null) {
                                            LogUtil.i("ActionReceiver", "delayQA 2 数据空   ");
                                            return;
                                        }
                                    }
                                    MessageExt messageExt = message.getExtObject();
                                    // Default reply text. It is replaced by getGirlSay only when
                                    // the ext object exists and getTalkUserAnswer is non-null.
                                    String content = "heihei~";
                                    if (messageExt != null && messageExt.getTalkUserAnswer() != null) {
                                        content = messageExt.getGirlSay();
                                    }
                                    {
                                        // Reply message copying sender, receiver, nickname, avatar
                                        // and sex from the source, with type id "10001".
                                        MessageBean messageSend = new MessageBean();
                                        // The id is System.currentTimeMillis() as a decimal
                                        // string. The hint below builds its own id the same way.
                                        messageSend.setMsgId(System.currentTimeMillis() + "");
                                        messageSend.setSendId(message.getSendId());
                                        messageSend.setReceiveId(message.getReceiveId());
                                        messageSend.setNickName(message.getNickName());
                                        messageSend.setAvatar(message.getAvatar());
                                        messageSend.setContent(content);
                                        messageSend.syncSendTime(System.currentTimeMillis());
                                        messageSend.setTypeId("10001");
                                        messageSend.setSex(message.getSex());
                                        // Flags the message as self-created when the source's
                                        // sender is the current user, as decided by
                                        // UserUtils.isCurrentUser.
                                        messageSend.setIsCreateByMyself(UserUtils.isCurrentUser(message.getSendId()));
                                        MessageDao.insertMsg(messageSend);
                                    }
                                    {
                                        // Hint message with fixed text and type id "90105". It is
                                        // inserted after the reply, so the reply is stored first.
                                        MessageBean hintMessage = new MessageBean();
                                        String msgId = System.currentTimeMillis() + "";
                                        hintMessage.setMsgId(msgId);
                                        hintMessage.setSendId(message.getSendId());
                                        hintMessage.setReceiveId(message.getReceiveId());
                                        hintMessage.setNickName(message.getNickName());
                                        hintMessage.setAvatar(message.getAvatar());
                                        content = "她在等你的回答~";
                                        hintMessage.setContent(content);
                                        hintMessage.syncSendTime(System.currentTimeMillis());
                                        hintMessage.setTypeId("90105");
                                        hintMessage.setSex(message.getSex());
                                        hintMessage.setIsCreateByMyself(UserUtils.isCurrentUser(message.getSendId()));
                                        MessageDao.insertMsg(hintMessage);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                }
            }
        }
    }
}
