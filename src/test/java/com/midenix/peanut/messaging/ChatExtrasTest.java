package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.CardMsgContentActivity;
import com.midenix.peanut.view.activityimpl.ChatFansActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** Voice messages, contact cards and the mass message to fans. */
@RunWith(RobolectricTestRunner.class)
public class ChatExtrasTest {

    static {
        AppHost.startServer();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** She holds to talk and a voice message goes out; a man without VIP can't switch to voice. */
    @Test
    public void voiceMessageAndItsGate() throws Exception {
        long amy = ChatTest.user(1, "小青");
        long tom = ChatTest.user(0, "阿哲");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity home = ChatTest.logIn(tom);
        Activity chat = ChatTest.openChat(home, amy, "小青");
        chat.findViewById(R.id.action_switcher).performClick();
        AppHost.settle(300);
        assertEquals("此功能为VIP专享", Screens.toast());
        assertEquals(View.GONE, chat.findViewById(R.id.record_press_botton).getVisibility());
        chat.finish();

        home = ChatTest.logIn(amy);
        chat = ChatTest.openChat(home, tom, "阿哲");
        chat.findViewById(R.id.action_switcher).performClick();
        View record = chat.findViewById(R.id.record_press_botton);
        assertTrue(record.isShown());
        touch(record, MotionEvent.ACTION_DOWN);
        AppHost.settle(3000);
        touch(record, MotionEvent.ACTION_UP);
        Screens.until(() -> !ApiServer.state().history(amy, tom).isEmpty());
        State.Message voice = ApiServer.state().history(amy, tom).get(0);
        assertEquals("10003", voice.type);
        JSONObject ext = JSON.parseObject(voice.ext);
        assertEquals(3, ext.getIntValue("time"));
        assertTrue(ext.getString("url"), ext.getString("url").endsWith(".amr"));
    }

    /** A card she sent opens the pay page for a man without VIP, and shows her numbers to a VIP. */
    @Test
    public void contactCard() throws Exception {
        long amy = ChatTest.user(1, "小美玲");
        long tom = ChatTest.user(0, "阿坤");
        Activity home = ChatTest.logIn(tom);
        JSONObject card = new JSONObject();
        card.put("toUserId", tom);
        card.put("qqNo", "123456");
        card.put("wechatNo", "meiling88");
        assertEquals(0, Phone.post(amy, "/msg/sendFamousCard.gg", card).getIntValue("errorCode"));
        Activity chat = ChatTest.openChat(home, amy, "小美玲");
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        Screens.until(() -> Screens.rows(messages).contains("个人名片，点击查看"));
        Screens.tapInRow(messages, "个人名片，点击查看");
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(chat, 1000).getComponent().getClassName());
        chat.finish();

        ApiServer.state().makeVip(tom, 1);
        chat = ChatTest.openChat(home, amy, "小美玲");
        ListView again = (ListView) chat.findViewById(R.id.chat_listview);
        Screens.tapInRow(again, "个人名片，点击查看");
        Activity shown = AppHost.follow(chat, 1000);
        assertEquals(CardMsgContentActivity.class, shown.getClass());
        String text = Screens.all(shown);
        assertTrue(text, text.contains("123456") && text.contains("meiling88") && text.contains("小美玲的名片"));
    }

    /** From "我的粉丝" a text goes to every fan, twice a day; a third time is refused. */
    @Test
    public void massMessageToFans() throws Exception {
        long amy = ChatTest.user(1, "小琳");
        long eva = ChatTest.user(1, "小珊");
        long tom = ChatTest.user(0, "阿峰");
        for (long fan : new long[]{amy, eva}) {
            JSONObject follow = new JSONObject();
            follow.put("followerId", tom);
            Phone.post(fan, "/relationship/follow.gg", follow);
        }
        Activity home = ChatTest.logIn(tom);
        home.findViewById(R.id.tab_message).performClick();
        AppHost.settle(1000);
        ListView list = (ListView) home.findViewById(R.id.tab4_msg_listview);
        Screens.tapRow(list, 0);
        Activity fans = AppHost.follow(home, 2000);
        assertEquals(ChatFansActivity.class, fans.getClass());

        ChatTest.type(fans, "周末一起看电影吗");
        Screens.until(() -> ApiServer.state().history(eva, tom).size() == 1);
        for (long fan : new long[]{amy, eva}) {
            List<State.Message> got = ApiServer.state().history(fan, tom);
            assertEquals(1, got.size());
            assertEquals("90014", got.get(0).type);
            assertEquals("周末一起看电影吗", got.get(0).content);
        }
        ListView messages = (ListView) fans.findViewById(R.id.chat_listview);
        Screens.until(() -> Screens.rows(messages).contains("周末一起看电影吗"));
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("周末一起看电影吗"));

        ChatTest.type(fans, "第二次");
        Screens.until(() -> ApiServer.state().history(amy, tom).size() == 2);
        ChatTest.type(fans, "第三次");
        Screens.until(() -> Screens.all(fans).contains("两次群发机会已经用光"));
        assertTrue(Screens.all(fans), Screens.all(fans).contains("您今天两次群发机会已经用光了,请明天再使用"));
        assertEquals(2, ApiServer.state().history(amy, tom).size());
    }

    /** An invited girlfriend who joined, put up an avatar, published and wrote to someone earns her inviter a red packet of points. */
    @Test
    public void girlfriendReward() throws Exception {
        long amy = ChatTest.user(1, "小媛");
        long eva = ChatTest.user(1, "小薇");
        JSONObject code = new JSONObject();
        code.put("inviteId", String.valueOf(amy));
        assertEquals(0, Phone.post(eva, "/confidante/addInvitation.gg", code).getIntValue("errorCode"));
        Phone.upload(eva, "/user/uploadIcon.gg", "me.jpg", new byte[]{1, 2, 3});
        ApiServer.state().postDynamic(eva, 2, "今天好开心", 0, "http://image.static.example/file/eva.jpg");
        Activity home = ChatTest.logIn(amy);
        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.virus_layout).performClick();
        Activity friends = AppHost.follow(home, 2000);
        Screens.until(() -> Screens.all(friends).contains("我的闺蜜1人"));
        assertTrue(Screens.all(friends), Screens.all(friends).contains("小薇") && Screens.all(friends).contains("拉新红包"));
        friends.finish();

        ChatTest.text(eva, amy, "姐妹我来啦");
        Activity again = ChatTest.logIn(amy);
        again.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        again.findViewById(R.id.virus_layout).performClick();
        Activity claim = AppHost.follow(again, 2000);
        Screens.until(() -> Screens.all(claim).contains("点击领取"));
        claim.findViewById(R.id.virus_status5).performClick();
        Screens.until(() -> Screens.toast().equals("您已成功领取400积分红包"));
        assertEquals(400, ApiServer.state().account(amy).points);
        Screens.until(() -> Screens.all(claim).contains("400.0积分"));
        assertTrue(Screens.all(claim), !Screens.all(claim).contains("点击领取"));
    }

    /** The light auto-reply switch of the settings turns a woman's automatic answers on and off. */
    @Test
    public void lightAutoReplySwitch() throws Exception {
        long amy = ChatTest.user(1, "小艺");
        Activity home = ChatTest.logIn(amy);
        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.set_layout).performClick();
        Activity settings = AppHost.follow(home, 2000);
        settings.findViewById(R.id.a_setting_light_auto).performClick();
        Activity auto = AppHost.follow(settings, 2000);
        android.widget.CheckBox open = (android.widget.CheckBox) auto.findViewById(R.id.usb_open_auto_reply);
        assertTrue(!open.isChecked());
        open.performClick();
        Screens.until(() -> Screens.toast().equals("智能回复已开启"));
        assertTrue(autoGirls(amy).contains(String.valueOf(amy)));
        open.performClick();
        Screens.until(() -> Screens.toast().equals("智能回复已关闭"));
        assertTrue(!autoGirls(amy).contains(String.valueOf(amy)));
    }

    /** The ids of the women who answer automatically, as text. */
    private static List<String> autoGirls(long asker) throws Exception {
        return Phone.post(asker, "/truth/egirl.gg", new JSONObject()).getJSONArray("elist").toJavaList(String.class);
    }

    /** Her three automatic replies are saved and come back, awaiting no review. */
    @Test
    public void smartReplyTemplates() throws Exception {
        long amy = ChatTest.user(1, "小慧");
        Activity home = ChatTest.logIn(amy);
        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.smart_replay_layout).performClick();
        Activity smart = AppHost.follow(home, 2000);
        AppHost.settle(500);
        ((android.widget.EditText) smart.findViewById(R.id.et_smart_content1)).setText("头像好看吧");
        ((android.widget.EditText) smart.findViewById(R.id.et_smart_content2)).setText("谢谢关注我的动态");
        smart.findViewById(R.id.btn_smart_setting_commit).performClick();
        Screens.until(() -> Screens.toast().equals("设置智能回复成功"));
        assertTrue(smart.isFinishing());

        home.findViewById(R.id.smart_replay_layout).performClick();
        Activity again = AppHost.follow(home, 2000);
        Screens.until(() -> ((android.widget.EditText) again.findViewById(R.id.et_smart_content2)).getText().length() > 0);
        assertEquals("头像好看吧", ((android.widget.EditText) again.findViewById(R.id.et_smart_content1)).getText().toString());
        assertEquals("谢谢关注我的动态", ((android.widget.EditText) again.findViewById(R.id.et_smart_content2)).getText().toString());
        assertEquals("", ((android.widget.EditText) again.findViewById(R.id.et_smart_content3)).getText().toString());
    }
}
