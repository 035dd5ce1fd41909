/*
 * Static helpers used when chat messages arrive. One gives a revoked message fixed text or else
 * schedules a read-state update. Another vibrates and opens the chat screen for a message type
 * that asks for shaking, and a third reports the class name of the foreground activity. vibrateMsg
 * relies on getTopActivityName to skip the launch when the chat screen is already on top.
 */
package com.midenix.peanut.encounter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.util.List;

public class RevokeHelper {

    /**
     * Returns true only for status 1, after replacing the content in place so the caller shows the
     * fixed revoke text. Any other status returns false and queues revokeMsg for that message.
     */
    public static boolean checkHasRevokeMsg(final MessageBean messageBean) {
        if (messageBean.getMsgStatus() == 1){
            //撤消消息，文案写死
            messageBean.setContent("对方撤回了一条消息");
            return true;
        } else {
            revokeMsg(messageBean);
        }

        return false;
    }

    /**
     * 撤回消息
     */
    public static void revokeMsg(final MessageBean messageBean) {
        // Runs one second later through UIUtils.postDelayed and marks the message read in
        // MessageDao by its client message id.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() { //消息撤回，修改readstate为true
                MessageDao.updateReadState(messageBean.getClientMsgId(), true);
            }
        }, 1000);
    }

    public static void vibrateMsg(Chat chat, ConfigMessage_MessageType msgType) {
        // When shaking is off nothing happens at all, including the jump to the chat screen.
        if (msgType.getIsShaking() == 1) {//震动开关
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    Vibrator vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator.hasVibrator()) {
                        // The first value is the wait before the motor starts, and after that on
                        // and off times alternate, giving two 200 ms pulses 100 ms apart.
                        long[] pattern = {100, 200, 100, 200};   // 停止 开启 停止 开启
                        vibrator.vibrate(pattern, -1);          //-1为不重复
                        vibrator.hasVibrator();
                    }
                }
            });
            //只在聊天界面不在前台时跳转
            if (!ChatNewActivity.class.getName().equals(getTopActivityName())) {
                LogUtil.d("startChatActivity", "---userId-->" + chat.getToUser() + "---userIcon-->" + chat.getIcon() + "--nick->" + chat.getNickname());
                Context application = MyApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(application, ChatNewActivity.class);
                // The inbox bean is built from the chat so the chat screen opens on this
                // conversation, with the sender as user plus the recipient id, icon and nickname.
                MessageInboxBean inboxBean = new MessageInboxBean();
                inboxBean.setUserId(chat.getFrom());
                inboxBean.setReceiveId(chat.getToUser());
                inboxBean.setReceiveIcon(chat.getIcon());
                inboxBean.setNickName(chat.getNickname());
                intent.putExtra("key_inbox", inboxBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //非Activity的Context启动Activity时需要添加FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent);
            }

        }
    }

    public static String getTopActivityName() {
        ActivityManager am = (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the topmost task, and a null or empty list yields an empty string.
        List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(1);
        if (rt == null || rt.isEmpty()) {
            return "";
        }
        ActivityManager.RunningTaskInfo rti = rt.get(0);
        String activityName = rti.topActivity.getClassName();
        LogUtil.i("topActivityName", "activityName = " + activityName);
        return activityName;
    }
}
