package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.CardMsgContentActivity;
import com.midenix.peanut.view.activityimpl.ChatFansActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.SelectPictureActivity;
import com.midenix.peanut.view.activityimpl.VideoCallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.List;

import example.api.ApiServer;
import example.api.State;

/**
 * Voice, picture and video messages, gifts from the chat, contact cards, the mass message to fans, girlfriend rewards,
 * automatic replies, incoming video calls, interview cards and red packets.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExtrasTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /**
     * She holds to talk and a voice message goes out; a man without VIP can't switch to voice
     * (she wrote first, so his free messages leave the input bar open to him).
     */
    @Test
    public void voiceMessageAndItsGate() throws Exception {
        long amy = AppHost.user(1, "小青");
        long tom = AppHost.user(0, "阿哲");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity home = AppHost.logIn(tom);
        Phone.text(amy, tom, "你好");
        AppHost.until(() -> ApiServer.state().history(amy, tom).get(0).delivered);
        Activity chat = Phone.chat(home, amy, "小青");
        AppHost.tap(chat.findViewById(R.id.action_switcher));
        AppHost.sees("此功能为VIP专享");
        assertEquals(View.GONE, chat.findViewById(R.id.record_press_botton).getVisibility());

        chat = Phone.chat(AppHost.logIn(amy), tom, "阿哲");
        AppHost.tap(chat.findViewById(R.id.action_switcher));
        View record = chat.findViewById(R.id.record_press_botton);
        assertTrue(record.isShown());
        AppHost.hold(record, 3000);
        AppHost.until(() -> ApiServer.state().history(amy, tom).size() == 2);
        State.Message voice = ApiServer.state().history(amy, tom).get(1);
        assertEquals("10003", voice.type);
        JSONObject ext = JSON.parseObject(voice.ext);
        assertEquals(3, ext.getIntValue("time"));
        assertTrue(ext.getString("url"), ext.getString("url").endsWith(".amr"));
    }

    /** From the chat's media row she sends a photo picked in the album and a video she records. */
    @Test
    public void pictureAndVideoMessages() throws Exception {
        long amy = AppHost.user(1, "小蓝");
        long tom = AppHost.user(0, "阿森");
        File photo = AppHost.picture("DCIM/Camera/sea.png");
        AppHost.mountGallery();
        Activity chat = Phone.chat(AppHost.logIn(amy), tom, "阿森");
        // A woman's media row is always open.
        AppHost.tap(chat, R.id.chat_input_pic_icon);
        Intent album = AppHost.requested(chat);
        Activity picker = AppHost.launch(SelectPictureActivity.class, album);
        AppHost.settle(1000);
        GridView grid = (GridView) picker.findViewById(R.id.id_gridView);
        AppHost.tap(grid.getChildAt(1).findViewById(R.id.id_item_image));
        assertTrue(picker.isFinishing());
        AppHost.answer(chat, album, shadowOf(picker).getResultCode(), null);
        AppHost.until(() -> ApiServer.state().history(amy, tom).size() == 1);
        State.Message picture = ApiServer.state().history(amy, tom).get(0);
        assertEquals("10002", picture.type);
        assertTrue(picture.ext, JSON.parseObject(picture.ext).getString("url").endsWith(photo.getName()));

        Activity recorder = AppHost.open(chat, R.id.chat_input_video_icon);
        AppHost.tap(recorder.findViewById(R.id.imageView_capture));
        AppHost.settle(4000);
        AppHost.tap(recorder, R.id.imageView_capture);
        AppHost.open(recorder, R.id.imageView_nextBtn);
        AppHost.tap("下一步");
        AppHost.until(() -> ApiServer.state().history(amy, tom).size() == 2);
        State.Message video = ApiServer.state().history(amy, tom).get(1);
        assertEquals("10004", video.type);
        assertTrue(video.ext, JSON.parseObject(video.ext).getIntValue("time") >= 3);
        assertTrue(recorder.isFinishing());
    }

    /** A VIP man sends her a gift from the chat's media row: the gift goes out and its price leaves his beibi. */
    @Test
    public void giftFromChat() throws Exception {
        long amy = AppHost.user(1, "小桃");
        long tom = AppHost.user(0, "阿松");
        ApiServer.state().makeVip(tom, 1);
        ApiServer.state().credit(tom, 100);
        Activity chat = Phone.chat(AppHost.logIn(tom), amy, "小桃");
        AppHost.tap(chat, R.id.img_plus_input);
        AppHost.tap(chat, R.id.chat_input_gift);
        AppHost.tap("巧克力");
        AppHost.tap("赠送");
        AppHost.until(() -> ApiServer.state().history(tom, amy).size() == 1);
        assertEquals("巧克力", ApiServer.state().history(tom, amy).get(0).content);
        AppHost.until(() -> AppHost.texts(chat.findViewById(R.id.chat_listview)).contains("巧克力"));
        assertEquals(80, ApiServer.state().account(tom).beibi);
    }

    /** A card she sent opens the pay page for a man without VIP, and shows her numbers to a VIP. */
    @Test
    public void contactCard() throws Exception {
        long amy = AppHost.user(1, "小美玲");
        long tom = AppHost.user(0, "阿坤");
        Activity home = AppHost.logIn(tom);
        AppHost.as(amy, "/msg/sendFamousCard.gg", "toUserId", tom, "qqNo", "123456", "wechatNo", "meiling88");
        Activity chat = Phone.chat(home, amy, "小美玲");
        AppHost.until(() -> AppHost.shows("个人名片，点击查看"));
        AppHost.tap("个人名片，点击查看");
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(chat, 1000).getComponent().getClassName());
        AppHost.close(chat);

        ApiServer.state().makeVip(tom, 1);
        chat = Phone.chat(home, amy, "小美玲");
        AppHost.tap("个人名片，点击查看");
        Activity card = AppHost.next(chat);
        assertEquals(CardMsgContentActivity.class, card.getClass());
        String shown = AppHost.screen(card);
        assertTrue(shown, shown.contains("123456") && shown.contains("meiling88") && shown.contains("小美玲的名片"));
    }

    /**
     * From "我的粉丝" a text goes to every fan, twice a day; a third time is refused, and the refusal
     * stays when the phone turns. He is a VIP:
     * a man without VIP finds the input bar there covered by the VIP panel.
     */
    @Test
    public void massMessageToFans() throws Exception {
        long amy = AppHost.user(1, "小琳");
        long eva = AppHost.user(1, "小珊");
        long tom = AppHost.user(0, "阿峰");
        ApiServer.state().makeVip(tom, 1);
        AppHost.as(amy, "/relationship/follow.gg", "followerId", tom);
        AppHost.as(eva, "/relationship/follow.gg", "followerId", tom);
        Activity home = AppHost.logIn(tom);
        Phone.inbox(home);
        AppHost.tap("我的粉丝");
        Activity fans = AppHost.next(home);
        assertEquals(ChatFansActivity.class, fans.getClass());

        Phone.send(fans, "周末一起看电影吗");
        AppHost.until(() -> ApiServer.state().history(eva, tom).size() == 1
                && AppHost.texts(fans.findViewById(R.id.chat_listview)).contains("周末一起看电影吗"));
        for (long fan : new long[]{amy, eva}) {
            List<State.Message> got = ApiServer.state().history(fan, tom);
            assertEquals(1, got.size());
            assertEquals("90014", got.get(0).type);
            assertEquals("周末一起看电影吗", got.get(0).content);
        }

        Phone.send(fans, "第二次");
        AppHost.until(() -> ApiServer.state().history(amy, tom).size() == 2);
        Phone.send(fans, "第三次");
        AppHost.until(() -> AppHost.shows("您今天两次群发机会已经用光了,请明天再使用"));
        AppHost.recreate(fans);
        assertTrue(AppHost.shown(), AppHost.shows("您今天两次群发机会已经用光了,请明天再使用"));
        assertEquals(2, ApiServer.state().history(amy, tom).size());
    }

    /** An invited girlfriend who joined, put up an avatar, published and wrote to someone earns her inviter a red packet of points. */
    @Test
    public void girlfriendReward() throws Exception {
        long amy = AppHost.user(1, "小媛");
        long eva = AppHost.user(1, "小薇");
        assertEquals(0, JSON.parseObject(AppHost.as(eva, "/confidante/addInvitation.gg", "inviteId", amy)).getIntValue("errorCode"));
        ApiServer.state().account(eva).profile.put("userIcon", "http://image.static.example/file/eva.jpg");
        ApiServer.state().postDynamic(eva, 2, "今天好开心", 0, "http://image.static.example/file/eva.jpg");
        // The girlfriend row shows only in an A/B group, a category the server gives.
        ApiServer.state().account(amy).profile.put("categoryType", 1);
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        Activity friends = AppHost.open(home, R.id.virus_layout);
        AppHost.until(() -> AppHost.screen(friends).contains("我的闺蜜1人"));
        String shown = AppHost.screen(friends);
        assertTrue(shown, shown.contains("我的闺蜜1人") && shown.contains("小薇") && shown.contains("拉新红包"));
        assertFalse(shown, shown.contains("点击领取"));
        friends.finish();

        Phone.text(eva, amy, "姐妹我来啦");
        Activity claim = AppHost.open(home, R.id.virus_layout);
        AppHost.until(() -> AppHost.screen(claim).contains("点击领取"));
        AppHost.tap(claim, R.id.virus_status5);
        AppHost.sees("您已成功领取400积分红包");
        assertEquals(400, ApiServer.state().account(amy).points);
        AppHost.until(() -> AppHost.screen(claim).contains("400.0积分"));
        assertFalse(AppHost.screen(claim), AppHost.screen(claim).contains("点击领取"));
    }

    /** Her girlfriend notice keeps its red dot while she looks at her girlfriend list; reading the notices clears it. */
    @Test
    public void girlfriendNoticeStaysUnreadPastHerList() throws Exception {
        long amy = AppHost.user(1, "小婉");
        long eva = AppHost.user(1, "小琪");
        AppHost.as(eva, "/confidante/addInvitation.gg", "inviteId", amy);
        ApiServer.state().account(amy).profile.put("categoryType", 1);
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        // A girlfriend notice is pushed to her phone as a message of type -602.
        ApiServer.state().announce(amy, "-602", "小琪接受了你的闺蜜邀请", null);
        View dot = home.findViewById(R.id.gf_alert_dot);
        AppHost.until(dot::isShown);
        Activity friends = AppHost.open(home, R.id.virus_layout);
        AppHost.until(() -> AppHost.screen(friends).contains("我的闺蜜1人"));
        AppHost.close(AppHost.open(friends, R.id.see));
        assertTrue("the red dot of her unread notice", dot.isShown());

        Activity notices = AppHost.open(friends, R.id.all_message);
        assertTrue(AppHost.screen(notices), AppHost.screen(notices).contains("小琪接受了你的闺蜜邀请"));
        AppHost.close(notices);
        assertFalse(dot.isShown());
    }

    /** The light auto-reply switch of the settings turns a woman's automatic answers on and off. */
    @Test
    public void lightAutoReplySwitch() throws Exception {
        long amy = AppHost.user(1, "小艺");
        ApiServer.state().account(amy).profile.put("categoryType", 1);
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        Activity settings = AppHost.open(home, R.id.set_layout);
        Activity auto = AppHost.open(settings, R.id.a_setting_light_auto);
        CheckBox open = (CheckBox) auto.findViewById(R.id.usb_open_auto_reply);
        assertFalse(open.isChecked());
        AppHost.tap(open);
        AppHost.sees("智能回复已开启");
        assertTrue(autoGirls(amy).contains(String.valueOf(amy)));
        AppHost.tap(open);
        AppHost.sees("智能回复已关闭");
        assertFalse(autoGirls(amy).contains(String.valueOf(amy)));
    }

    /** The ids of the women who answer automatically, as text. */
    private static List<String> autoGirls(long asker) throws Exception {
        return JSON.parseObject(AppHost.as(asker, "/truth/egirl.gg")).getJSONArray("elist").toJavaList(String.class);
    }

    /** Her three automatic replies are saved and come back, awaiting no review. */
    @Test
    public void smartReplyTemplates() throws Exception {
        long amy = AppHost.user(1, "小慧");
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        Activity smart = AppHost.open(home, R.id.smart_replay_layout);
        AppHost.type(smart, R.id.et_smart_content1, "头像好看吧");
        AppHost.type(smart, R.id.et_smart_content2, "谢谢关注我的动态");
        AppHost.tap(smart, R.id.btn_smart_setting_commit);
        AppHost.sees("设置智能回复成功");
        assertTrue(smart.isFinishing());

        Activity again = AppHost.open(home, R.id.smart_replay_layout);
        AppHost.until(() -> ((EditText) again.findViewById(R.id.et_smart_content2)).length() > 0);
        assertEquals("头像好看吧", ((EditText) again.findViewById(R.id.et_smart_content1)).getText().toString());
        assertEquals("谢谢关注我的动态", ((EditText) again.findViewById(R.id.et_smart_content2)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_smart_content3)).getText().toString());
    }

    /** Her video call rings on his phone: answering it leads to the pay page, refusing it leaves "已拒绝" in his messages. */
    @Test
    public void incomingVideoCall() throws Exception {
        long amy = AppHost.user(1, "小雪");
        long tom = AppHost.user(0, "阿航");
        Activity home = AppHost.logIn(tom);
        ApiServer.state().videoCall(amy, tom);
        Activity call = AppHost.next(home);
        assertEquals(VideoCallActivity.class, call.getClass());
        assertTrue(AppHost.screen(call), AppHost.screen(call).contains("小雪"));
        AppHost.tap(call, R.id.answer_img);
        Intent pay = AppHost.nextScreen(call, 1000);
        assertEquals(PayInterceptH5Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(String.valueOf(amy), pay.getStringExtra("KEY_TO_USERID"));
        AppHost.tap(call, R.id.refuse_img);
        assertTrue(call.isFinishing());
        Phone.inbox(home);
        AppHost.until(() -> AppHost.shows("已拒绝"));
    }

    /** Her talk answer shared with her fans comes to him as an interview card; he asks its question, and her answer follows. */
    @Test
    public void interviewCard() throws Exception {
        long amy = AppHost.user(1, "小秋");
        long tom = AppHost.user(0, "阿凯");
        AppHost.as(tom, "/relationship/follow.gg", "followerId", amy);
        String answer = JSON.parseObject(AppHost.as(amy, "/qa/answerTalkQA.gg", "questionId", 3,
                "question", "你理想的周末怎么过", "answer", "爬山看日出")).getJSONObject("content").getString("_id");
        Activity home = AppHost.logIn(tom);
        AppHost.as(amy, "/strategy/prepareTalkAnswerToFans.gg", "objectId", answer);
        ListView inbox = Phone.inbox(home);
        AppHost.until(() -> Phone.row(inbox, "你理想的周末怎么过") != null);
        AppHost.tap("你理想的周末怎么过");
        Activity chat = AppHost.next(home);
        View messages = chat.findViewById(R.id.chat_listview);
        AppHost.tap(chat, R.id.btn_yes);
        AppHost.until(() -> AppHost.find(messages, R.id.btn_yes) == null);
        assertTrue(AppHost.texts(messages), AppHost.texts(messages).contains("你理想的周末怎么过"));

        // Half a minute later the alarm it set brings her answer.
        AlarmManager alarms = (AlarmManager) chat.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if ("ACTION_DELAY_INTERVIEW_QA".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                alarm.operation.send();
            }
        }
        AppHost.until(() -> AppHost.texts(messages).contains("爬山看日出") && AppHost.texts(messages).contains("她在等你的回答~"));
    }

    /** His red packet comes to her chat; her reply grabs it and its points are hers, once; then it shows who grabbed it. */
    @Test
    public void redPacketGrabbedOnce() throws Exception {
        long amy = AppHost.user(1, "小悦");
        long tom = AppHost.user(0, "阿乐");
        ApiServer.state().credit(tom, 50);
        Activity home = AppHost.logIn(amy);
        long packet = ApiServer.state().sendRedPacket(tom, amy, 50);
        assertEquals(0, ApiServer.state().account(tom).beibi);
        Activity chat = redPacketChat(home, "分享红包");
        AppHost.tap(chat, R.id.chat_img);
        ((EditText) AppHost.find(R.id.edit)).setText("谢谢阿乐");
        AppHost.tap(chat, R.id.btn_rush);
        AppHost.until(() -> AppHost.texts(chat.findViewById(R.id.chat_listview)).contains("获得50积分"));
        assertEquals(50, ApiServer.state().account(amy).points);
        assertEquals("谢谢阿乐", ApiServer.state().history(amy, tom).get(1).content);

        AppHost.tap(chat, R.id.chat_img);
        AppHost.until(() -> AppHost.shows("50积分"));
        assertTrue(AppHost.shown(), AppHost.shows("小悦"));
        // From her other phone the same packet gives nothing more.
        JSONObject again = JSON.parseObject(AppHost.as(amy, "/msg/sendRecordMsg.gg", "receiveId", tom,
                "typeId", 10001, "clientMsgId", 100, "message", "再抢一次", "packetId", packet));
        assertEquals(2, again.getIntValue("redStatus"));
        assertEquals(50, ApiServer.state().account(amy).points);
    }

    /** A red packet nobody grabbed expires: her phone marks it over, also when the phone turns, and its beibi go back to him. */
    @Test
    public void redPacketExpires() throws Exception {
        long amy = AppHost.user(1, "小语");
        long tom = AppHost.user(0, "阿远");
        ApiServer.state().credit(tom, 30);
        Activity home = AppHost.logIn(amy);
        long packet = ApiServer.state().sendRedPacket(tom, amy, 30);
        ListView inbox = Phone.inbox(home);
        AppHost.until(() -> Phone.row(inbox, "分享红包") != null);
        ApiServer.state().expireRedPacket(packet);
        Activity chat = redPacketChat(home, "红包已过期");
        AppHost.tap(chat, R.id.chat_img);
        assertTrue(AppHost.shown(), AppHost.shows("红包已被领完"));
        AppHost.recreate(chat);
        assertTrue(AppHost.shown(), AppHost.shows("红包已被领完"));
        assertEquals(30, ApiServer.state().account(tom).beibi);
    }

    /** Opens, from her message tab, the chat her red packet came to: the row that shows the text. */
    private static Activity redPacketChat(Activity home, String row) throws ClassNotFoundException {
        ListView inbox = Phone.inbox(home);
        AppHost.until(() -> Phone.row(inbox, row) != null);
        AppHost.tap(row);
        Activity chat = AppHost.next(home);
        AppHost.until(() -> AppHost.find(chat.findViewById(R.id.chat_listview), R.id.chat_img) != null);
        return chat;
    }
}
