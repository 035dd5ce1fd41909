/*
 * Posts a system notification for an incoming chat, but only while the app is in the background
 * and at most once per second. The text depends on the chat's type code, and the large icon is
 * picked at random from a set chosen by the current user's sex. All notifications share the fixed
 * id 1, and after posting, the launcher badge is updated from an unread count computed in the
 * background. A lazily created manager, a reused builder and the last post time are kept in static
 * fields, so every call shares them.
 */
package com.midenix.peanut.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.view.activityimpl.HomeActivity;

import java.util.Random;

public class NotiManager {
    private static final String TAG = NotiManager.class.getSimpleName();

    public static void sendNoti(Chat chat) {
        // chat.getType() must be non-null, because the branches below call equals on it directly.
        LogUtil.i(TAG, "NotiManager ==" + chat.getType());
        if (PollingUtil.isApplicationBroughtToBackground(UIUtils.getContext())) {
            // Calls that arrive less than 1000 ms after the last post are dropped, not deferred:
            // if the last post was at 10,000 ms and the next call is at 10,600 ms, the gap is 600
            // and nothing is shown.
            long nowTime = System.currentTimeMillis();
            /* 防止通知过于频繁 */
            if ((nowTime - NotiManager.lastNotiTime) >= 1 * 1000) {
                NotiManager.lastNotiTime = nowTime;
                if (NotiManager.notificationManager == null) {
                    NotiManager.notificationManager = (android.app.NotificationManager) UIUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // One builder is reused for every notification, so each setter below must be
                // applied again on every call, or values from the previous chat would carry over.
                if (NotiManager.notificationBuilder == null) {
                    NotiManager.notificationBuilder = (new NotificationCompat.Builder(UIUtils.getContext()));
                }
                String notiType = chat.getType();
                String tips = "";
                // Type "14", type "-212" and any type in IMConnect.notifyTypeList all share the
                // same randomly chosen pairing text.
                if (notiType.equals("14") || IMConnect.notifyTypeList.contains(notiType) || notiType.equals("-212")) {
                    String[] contentPairs = UIUtils.getResources().getStringArray(R.array.noti_content_pair);
                    // Each entry of the resource array is equally likely; an empty entry is
                    // replaced by the fixed fallback text below.
                    tips = contentPairs[new Random().nextInt(contentPairs.length)];
                    if (StringUtil.isEmpty(tips)) {
                        tips = "有一条新的配对通知,等你启封,立即查看!";
                    }
                } else if (notiType.equals("15")) {
                    tips = "今天的缘分已送达,快来看看吧";
                } else if (notiType.equals("-511")) {
                    tips = chat.getMsg();
                } else if (notiType.equals("2002")) {
                    tips = "你已被选中，和他聊天即可获得10积分哦。";
                } else if (notiType.equals("-400")) {
                    tips = chat.getMsg();
                } else {
                    // Any other type prefers the tips text from the message extension and falls
                    // back to a sentence built from the sender's nickname.
                    MessageExt ext = chat.getExtObject();
                    if (ext != null && (!StringUtils.isEmpty(ext.getTips()))) {
                        tips = ext.getTips();
                    } else {
                        tips = chat.getNickname() + "发来纸条,正在等待你的回复";
                    }
                }
                com.dalmerel.common.utils.LogUtil.i(TAG, "sendNoti: 提示文本" + tips + " 、	chat:" + chat);
                // With auto-cancel the notification is removed when tapped, and DEFAULT_ALL
                // applies the system sound, vibration and lights.
                notificationBuilder.setContentTitle(UIUtils.getString(R.string.app_new_name))
                        .setContentText(tips)
                        .setContentIntent(getDefalutIntent(512, chat))
                        .setTicker(tips)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.logo);
                int iconId;
                Resources resources = UIUtils.getResources();
                if ("-400".equals(chat.getType())) {
                    iconId = R.drawable.redbag_logo;
                } else {
                    // nextInt(7) gives 0 to 6, matching the seven entries in each icon array.
                    int i = new Random().nextInt(7);
                    // Sex 0 selects the man icons and any other value the woman icons; with no
                    // user loaded, the first man icon is used instead.
                    int userSex = MyApplication.getInstance().getUser_2() != null ? MyApplication.getInstance().getUser_2().getSex() : 0;
                    if (MyApplication.getInstance().getUser_2() != null) {
                        iconId = userSex == 0 ? manIconIds[i] : womanIconIds[i];
                    } else {
                        iconId = R.drawable.noti_icon_man_01;
                    }
                }
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, iconId));
                final Notification notification = notificationBuilder.build();
                // Because the id is always 1, each new notification replaces the one already shown
                // instead of stacking.
                notificationManager.notify(1, notification);
                LogUtil.i(TAG, "show notificaiton !!");
                // The badge count arrives through a callback and is applied together with the
                // notification just built.
                ContactsDao.statisticsUnreadCountInbackground(new ContactsDao.Callback() {
                    @Override
                    public void onResultCallback(int result) {
                        LogUtil.v("mengl_0119", String.valueOf(result));
                        BridgeUtil.setBadgeCount(UIUtils.getContext(), result, notification);
                    }
                });
            }
        } else if ("-400".equals(chat.getType())) {
            // In the foreground nothing is shown; only type "-400" is reported through
            // UmsAgentManager.
            UmsAgentManager.ViewRecallAPP(chat.getType());
        }
    }

    /**
     * Both arrays must keep seven entries, because sendNoti indexes them with nextInt(7).
     */
    private static final int[] manIconIds = new int[]{R.drawable.noti_icon_man_01, R.drawable.noti_icon_man_02, R.drawable.noti_icon_man_03, R.drawable.noti_icon_man_04, R.drawable.noti_icon_man_05, R.drawable.noti_icon_man_06, R.drawable.noti_icon_man_07};
    private static final int[] womanIconIds = new int[]{R.drawable.noti_icon_woman_01, R.drawable.noti_icon_woman_02, R.drawable.noti_icon_woman_03, R.drawable.noti_icon_woman_04, R.drawable.noti_icon_woman_05, R.drawable.noti_icon_woman_06, R.drawable.noti_icon_woman_07};

    private static android.app.NotificationManager notificationManager;
    private static NotificationCompat.Builder notificationBuilder;
    /**
     * Starting at 0 lets the first call pass the one-second throttle.
     */
    private static long lastNotiTime = 0;

    public static PendingIntent getDefalutIntent(int flags, Chat chat) {

        // Opens HomeActivity, with the chat type under the NOTI_TYPE extra.
        Intent intent = new Intent();
        intent.setClass(UIUtils.getContext(), HomeActivity.class);
        intent.putExtra(NOTI_TYPE, chat.getType());
        // The current time truncated to int serves as the request code, so successive
        // notifications get distinct pending intents; the flags are passed through unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(UIUtils.getContext(), ((int) System.currentTimeMillis()), intent, flags);
        LogUtil.i(TAG, "intent  notiType  =   " + intent.getStringExtra(NOTI_TYPE));
        return pendingIntent;
    }

    public static final String NOTI_TYPE = "noti_type";

    public static void playAlertSound(String notiType) {
        // Plays the system's default notification sound once through a Ringtone.
        Uri notify = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(UIUtils.getContext(), notify);
        ringtone.play();
    }

}
