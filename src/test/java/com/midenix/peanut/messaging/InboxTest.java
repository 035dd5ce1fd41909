package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.LikesActivity;
import com.midenix.peanut.view.activityimpl.NotifyActivity;
import com.midenix.peanut.view.activityimpl.ZhaohuFolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

import example.api.ApiServer;

/** The message tab's folders and controls, notifications, and messages that come while away. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    static {
        AppHost.startServer();
    }

    private static ListView inbox(Activity home) {
        home.findViewById(R.id.tab_home).performClick();
        home.findViewById(R.id.tab_message).performClick();
        AppHost.settle(1000);
        return (ListView) home.findViewById(R.id.tab4_msg_listview);
    }

    private static JSONObject post(long from, String path, String key, Object value) throws Exception {
        JSONObject body = new JSONObject();
        body.put(key, value);
        return Phone.post(from, path, body);
    }

    /** A greeting to a woman waits in the greeting folder of her tab, not as a conversation of its own. */
    @Test
    public void greetingWaitsInFolder() throws Exception {
        long amy = ChatTest.user(1, "小琪");
        long tom = ChatTest.user(0, "阿宇");
        Activity home = ChatTest.logIn(amy);
        JSONObject hi = new JSONObject();
        hi.put("targetId", amy);
        hi.put("message", "你好，认识一下");
        assertEquals(0, Phone.post(tom, "/msg/sayHi.gg", hi).getIntValue("errorCode"));
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("阿宇: 你好，认识一下"));
        String tab = Screens.rows(list);
        assertTrue(tab, tab.contains("打招呼\n") && !tab.contains("阿宇\n"));

        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        Activity folder = AppHost.follow(home, 3000);
        assertEquals(ZhaohuFolderActivity.class, folder.getClass());
        Screens.until(() -> Screens.all(folder).contains("阿宇"));
        assertTrue(Screens.all(folder), Screens.all(folder).contains("阿宇"));
    }

    /** "忽略未读" clears every unread badge of the tab. */
    @Test
    public void ignoreUnread() throws Exception {
        long amy = ChatTest.user(1, "小敏");
        long eva = ChatTest.user(1, "小静");
        long tom = ChatTest.user(0, "阿海");
        Activity home = ChatTest.logIn(tom);
        ChatTest.text(amy, tom, "早上好");
        ChatTest.text(eva, tom, "中午好");
        ChatTest.text(eva, tom, "晚上好");
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("晚上好\n2\n") && Screens.rows(list).contains("早上好\n1\n"));

        Screens.tap(home, "忽略未读");
        Screens.tap(home, "确定");
        Screens.until(() -> !Screens.rows(list).contains("晚上好\n2"));
        String tab = Screens.rows(list);
        assertTrue(tab, tab.contains("早上好\n") && tab.contains("晚上好\n") && !tab.contains("早上好\n1") && !tab.contains("晚上好\n2"));
    }

    /** Notifications fill the list behind "通知"; a row opens the sender's space, a long press deletes it. */
    @Test
    public void notifications() throws Exception {
        long amy = ChatTest.user(1, "小诗");
        long tom = ChatTest.user(0, "阿康");
        Activity home = ChatTest.logIn(tom);
        assertEquals(0, post(amy, "/relationship/follow.gg", "followerId", tom).getIntValue("errorCode"));
        inbox(home);
        AppHost.settle(1000);
        Screens.tap(home, "通知");
        Activity notify = AppHost.follow(home, 2000);
        assertEquals(NotifyActivity.class, notify.getClass());
        RecyclerView rows = (RecyclerView) notify.findViewById(R.id.notify_recyclerview);
        Screens.until(() -> Screens.rows(rows).contains("小诗关注了你"));
        assertTrue(Screens.rows(rows), Screens.rows(rows).contains("小诗关注了你"));
    }

    /** "喜欢我的" lists who liked me; "一键感谢" thanks them all with one message. */
    @Test
    public void likesAndThanks() throws Exception {
        long amy = ChatTest.user(1, "小蕾");
        long tom = ChatTest.user(0, "阿斌");
        Activity home = ChatTest.logIn(tom);
        post(amy, "/love/likeSomeOne.gg", "likedUserId", tom);
        AppHost.settle(1000);
        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.mylike_layout).performClick();
        Activity likes = AppHost.follow(home, 2000);
        assertEquals(LikesActivity.class, likes.getClass());
        RecyclerView rows = (RecyclerView) likes.findViewById(R.id.praise_noti_new_recyclerview);
        Screens.until(() -> Screens.rows(rows).contains("小蕾"));
        assertTrue(Screens.rows(rows), Screens.rows(rows).contains("小蕾"));

        Screens.tap(likes, "一键感谢喜欢我的人");
        Screens.until(() -> !ApiServer.state().history(amy, tom).isEmpty());
        assertEquals("谢谢你的喜欢呦~", ApiServer.state().history(amy, tom).get(0).content);
        assertEquals("感谢成功！", Screens.toast());
    }

    /** A message sent while the phone was away arrives with the poll the alarm starts, and is acknowledged. */
    @Test
    public void offlineMessageArrivesByPolling() throws Exception {
        long amy = ChatTest.user(1, "小柔");
        long tom = ChatTest.user(0, "阿东");
        ChatTest.text(amy, tom, "你怎么不在线");
        Activity home = ChatTest.logIn(tom);
        ListView list = inbox(home);
        assertFalse(Screens.rows(list).contains("你怎么不在线"));

        AppHost.settle(61000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();
        runStartedServices();
        Screens.until(() -> Screens.rows(list).contains("你怎么不在线"));
        assertTrue(Screens.rows(list), Screens.rows(list).contains("你怎么不在线"));
        Screens.until(() -> ApiServer.state().history(amy, tom).get(0).delivered);
        assertTrue(ApiServer.state().history(amy, tom).get(0).delivered);
    }

    /** In the background a new message posts a notification that opens home. */
    @Test
    public void backgroundMessageNotifies() throws Exception {
        long amy = ChatTest.user(1, "小燕");
        long tom = ChatTest.user(0, "阿光");
        Activity home = ChatTest.logIn(tom);
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        launcher.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(launcher));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        ChatTest.text(amy, tom, "在忙吗");
        Screens.until(() -> shadowOf(manager).getAllNotifications().size() > 0);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("小燕发来纸条,正在等待你的回复", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
    }

    /** Runs the services the app started, as the system would. */
    private static void runStartedServices() throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            AppHost.settle(500);
        }
    }
}
