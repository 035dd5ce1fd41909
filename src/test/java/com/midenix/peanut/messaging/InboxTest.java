package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.LikesActivity;
import com.midenix.peanut.view.activityimpl.NotifyActivity;
import com.midenix.peanut.view.activityimpl.NotifyDetailActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.TopicCategoryDetailActivityNew;
import com.midenix.peanut.view.activityimpl.VideoDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import example.api.ApiServer;

/** The message tab's controls, notifications, likes, and messages that come while away. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** "忽略未读" clears every unread badge of the tab. */
    @Test
    public void ignoreUnread() throws Exception {
        long amy = AppHost.user(1, "小敏");
        long eva = AppHost.user(1, "小静");
        long tom = AppHost.user(0, "阿海");
        Activity home = AppHost.logIn(tom);
        Phone.text(amy, tom, "早上好");
        Phone.text(eva, tom, "中午好");
        Phone.text(eva, tom, "晚上好");
        ListView list = Phone.inbox(home);
        AppHost.until(() -> "2".equals(Phone.unread(list, "晚上好")) && "1".equals(Phone.unread(list, "早上好")));

        AppHost.tap("忽略未读");
        AppHost.tap("确定");
        AppHost.until(() -> "".equals(Phone.unread(list, "晚上好")) && "".equals(Phone.unread(list, "早上好")));
    }

    /**
     * Notifications fill the list behind "通知"; a long press on one only asks to delete it (it
     * neither opens nor is read), and "确定" deletes it from the list.
     */
    @Test
    public void notifications() throws Exception {
        long amy = AppHost.user(1, "小诗");
        long eva = AppHost.user(1, "小雅");
        long tom = AppHost.user(0, "阿康");
        Activity home = AppHost.logIn(tom);
        AppHost.as(amy, "/relationship/follow.gg", "followerId", tom);
        AppHost.as(eva, "/relationship/follow.gg", "followerId", tom);
        Phone.inbox(home);
        AppHost.tap("通知");
        Activity notify = AppHost.next(home);
        assertEquals(NotifyActivity.class, notify.getClass());
        View rows = notify.findViewById(R.id.notify_recyclerview);
        AppHost.until(() -> AppHost.texts(rows).contains("小诗关注了你") && AppHost.texts(rows).contains("小雅关注了你"));

        View row = (View) AppHost.text("小诗关注了你").getParent().getParent();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.hold(row, ViewConfiguration.getLongPressTimeout() + 500);
        assertTrue(AppHost.shown(), AppHost.shows("通知删除后，将无法恢复"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(row.findViewById(R.id.img_unread).isShown());
        AppHost.tap("确定");
        AppHost.until(() -> !AppHost.texts(rows).contains("小诗关注了你") && AppHost.texts(rows).contains("小雅关注了你"));
    }

    /** The operators' system notice opens its detail page from the list. */
    @Test
    public void systemNoticeDetail() throws Exception {
        long tom = AppHost.user(0, "阿宁");
        Activity home = AppHost.logIn(tom);
        JSONObject ext = new JSONObject();
        ext.put("content", "你的会员即将到期，去会员中心看看");
        Activity detail = openNotice(home, tom, "220101", "会员到期提醒", ext);
        assertEquals(NotifyDetailActivity.class, detail.getClass());
        assertEquals("你的会员即将到期，去会员中心看看", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The notice that his dynamic has news opens that dynamic's detail page. */
    @Test
    public void dynamicNoticeOpensTheDynamic() throws Exception {
        long tom = AppHost.user(0, "阿远");
        long dynamic = ApiServer.state().postDynamic(tom, 2, "山顶的日出", 0, "http://image.static.example/p/sun.jpg");
        Activity home = AppHost.logIn(tom);
        JSONObject ext = new JSONObject();
        ext.put("dynamicId", String.valueOf(dynamic));
        ext.put("dynamicType", "2");
        Activity detail = openNotice(home, tom, "220202", "你的动态有新的消息", ext);
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        assertFalse(detail.isFinishing());
    }

    /**
     * The operators' "discover" notice opens the topic's videos (dynamics 16, 17), where he may
     * publish to the topic; a video shows where she is; its greeting asks one of the questions,
     * whose price comes off his beibi, which must hold it (home 38), and whose dialog he may
     * cancel or leave to top up; the chat with her shows it.
     */
    @Test
    public void discoverNoticeToGreeting() throws Exception {
        long amy = AppHost.user(1, "小海");
        long tom = AppHost.user(0, "阿林");
        long topic = ApiServer.state().addTopic("看海", "拍一段海", 1);
        ApiServer.state().postDynamic(amy, 1, "洱海边", topic, "http://video.static.example/v.mp4", "http://image.static.example/v.jpg");
        ApiServer.state().credit(tom, 3);
        ApiServer.state().account(amy).profile.put("provinceId", 25);
        ApiServer.state().account(amy).profile.put("cityId", 2502);
        Activity home = AppHost.logIn(tom);
        JSONObject ext = new JSONObject();
        ext.put("topicId", topic);
        Activity feed = openNotice(home, tom, "220201", "看海有新的视频", ext);
        assertEquals(TopicCategoryDetailActivityNew.class, feed.getClass());
        AppHost.tap(feed, R.id.right_button);
        Intent publish = AppHost.nextScreen(feed, 500);
        assertEquals(ReleaseActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(topic + "看海", publish.getStringExtra("KEY_TOPIC_TOPICID") + publish.getStringExtra("KEY_TOPIC_NAME"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.tap(((ViewGroup) feed.findViewById(R.id.topic_recyclerview)).getChildAt(0));
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        Activity details = AppHost.launch(VideoDetailsActivity.class, video);
        AppHost.settle(1500);
        assertEquals("云南 大理", ((TextView) details.findViewById(R.id.ad_user_addres)).getText().toString());
        AppHost.tap(details, R.id.private_letter);
        AppHost.tap(AppHost.find(R.id.action));
        assertTrue(AppHost.shown(), AppHost.shows("充值") && AppHost.shows("5贝币"));
        AppHost.tap("你好，可以认识一下吗？");
        AppHost.sees("你的贝币不足哦，明天登录还可获得20贝币");
        assertTrue(ApiServer.state().history(tom, amy).isEmpty());
        AppHost.tap("取消");
        assertNull(AppHost.find(R.id.recyclerView));
        AppHost.tap(details, R.id.private_letter);
        AppHost.until(() -> AppHost.shows("5贝币"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.tap("充值");
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(details, 500).getComponent().getClassName());
        assertNull(AppHost.find(R.id.recyclerView));
        AppHost.tap(details, R.id.private_letter);
        AppHost.until(() -> AppHost.shows("5贝币"));

        ApiServer.state().credit(tom, 10);
        AppHost.tap("视频是在哪里拍的？");
        AppHost.sees("发送成功");
        assertEquals(3, ApiServer.state().account(tom).beibi);
        assertEquals("视频是在哪里拍的？", ApiServer.state().history(tom, amy).get(0).content);
        AppHost.close(details);
        Phone.inbox(home);
        AppHost.tap("小海");
        View messages = AppHost.next(home).findViewById(R.id.chat_listview);
        assertTrue(AppHost.texts(messages), AppHost.texts(messages).contains("视频是在哪里拍的？"));
    }

    /** The "discover" notice of a topic with no videos yet opens its empty feed. */
    @Test
    public void discoverNoticeOfAnEmptyTopic() throws Exception {
        long tom = AppHost.user(0, "阿远");
        long topic = ApiServer.state().addTopic("看山", "拍一段山", 1);
        Activity home = AppHost.logIn(tom);
        JSONObject ext = new JSONObject();
        ext.put("topicId", topic);
        Activity feed = openNotice(home, tom, "220201", "看山有新的视频", ext);
        assertEquals(TopicCategoryDetailActivityNew.class, feed.getClass());
        assertTrue(!feed.isFinishing());
    }

    /** The operators send the user a notice, which he opens from the list behind "通知"; returns the screen it opens. */
    private static Activity openNotice(Activity home, long userId, String type, String title, JSONObject ext) throws ClassNotFoundException {
        ApiServer.state().announce(userId, type, title, ext);
        Phone.inbox(home);
        AppHost.tap("通知");
        Activity notify = AppHost.next(home);
        AppHost.until(() -> AppHost.shows(title));
        AppHost.tap(title);
        return AppHost.next(notify);
    }

    /** "喜欢我的" lists who liked me; "一键感谢" thanks them all with one message. */
    @Test
    public void likesAndThanks() throws Exception {
        long amy = AppHost.user(1, "小蕾");
        long tom = AppHost.user(0, "阿斌");
        Activity home = AppHost.logIn(tom);
        AppHost.as(amy, "/love/likeSomeOne.gg", "likedUserId", tom);
        AppHost.tap(home, R.id.tab_my);
        Activity likes = AppHost.open(home, R.id.mylike_layout);
        assertEquals(LikesActivity.class, likes.getClass());
        View rows = likes.findViewById(R.id.praise_noti_new_recyclerview);
        AppHost.until(() -> AppHost.texts(rows).contains("小蕾"));

        AppHost.tap("一键感谢喜欢我的人");
        AppHost.sees("感谢成功！");
        assertEquals("谢谢你的喜欢呦~", ApiServer.state().history(amy, tom).get(0).content);
    }

    /** A message sent while the phone was away arrives with the poll the alarm starts, and is acknowledged. */
    @Test
    public void offlineMessageArrivesByPolling() throws Exception {
        long amy = AppHost.user(1, "小柔");
        long tom = AppHost.user(0, "阿东");
        Phone.text(amy, tom, "你怎么不在线");
        Activity home = AppHost.logIn(tom);
        ListView list = Phone.inbox(home);
        assertNull(Phone.unread(list, "你怎么不在线"));

        AppHost.pollMessages();
        AppHost.until(() -> "1".equals(Phone.unread(list, "你怎么不在线")) && ApiServer.state().history(amy, tom).get(0).delivered);
    }

    /** In the background a new message posts a notification that opens home. */
    @Test
    public void backgroundMessageNotifies() throws Exception {
        long amy = AppHost.user(1, "小燕");
        long tom = AppHost.user(0, "阿光");
        Activity home = AppHost.logIn(tom);
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        launcher.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(launcher));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        Phone.text(amy, tom, "在忙吗");
        AppHost.until(() -> shadowOf(manager).getAllNotifications().size() > 0);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("小燕发来纸条,正在等待你的回复", shadowOf(notification).getContentText().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
