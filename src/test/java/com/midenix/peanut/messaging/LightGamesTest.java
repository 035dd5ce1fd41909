package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** The truth and dare games in a chat, and the kits women prepare for them. */
@RunWith(RobolectricTestRunner.class)
public class LightGamesTest {

    static {
        AppHost.startServer();
    }

    /** Users answer the movie question of their interest tools: the truth game asks it with their answers as choices. */
    private static void answersToMovieQuestion(String... answers) throws Exception {
        for (String answer : answers) {
            long user = ChatTest.user(1, "答" + answer);
            JSONObject tool = new JSONObject();
            tool.put("interestId", 1);
            tool.put("answer1", answer);
            tool.put("question1", "你呢？");
            assertEquals(0, Phone.post(user, "/tool/setMyInterestToolSettings.gg", tool).getIntValue("errorCode"));
        }
    }

    private static List<State.Message> between(long a, long b) {
        return ApiServer.state().history(a, b);
    }

    /** He asks her a truth question; she taps a choice, adds a line to it, and finds the question in her truth kit. */
    @Test
    public void truthAnsweredAndKept() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = ChatTest.user(1, "小悦");
        long tom = ChatTest.user(0, "阿凯");
        ApiServer.state().credit(tom, 20);
        Activity home = ChatTest.logIn(amy);
        JSONObject ask = new JSONObject();
        ask.put("receiveId", amy);
        ask.put("free", -1);
        assertEquals(0, Phone.post(tom, "/truth/startTruth.gg", ask).getIntValue("errorCode"));
        assertEquals(0, ApiServer.state().account(tom).beibi);

        Activity chat = ChatTest.openChat(home, tom, "阿凯");
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        Screens.until(() -> Screens.rows(messages).contains("你喜欢看什么电影？"));
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("喜剧片\n科幻片"));
        Screens.tapInRow(messages, "科幻片");
        Screens.until(() -> between(amy, tom).size() == 2);
        State.Message answer = between(amy, tom).get(1);
        assertEquals("100059", answer.type);
        assertEquals("科幻片", answer.content);
        Screens.until(() -> Screens.all(chat).contains("对于你的回答，补充点什么"));
        View supply = lightInput(chat);
        ((EditText) supply.findViewById(R.id.chat_input_et)).setText("最近在看星际穿越");
        supply.findViewById(R.id.chat_input_send_btn).performClick();
        Screens.until(() -> between(amy, tom).size() == 3);
        assertEquals("100064", between(amy, tom).get(2).type);
        assertEquals("最近在看星际穿越", between(amy, tom).get(2).content);
        chat.finish();

        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.smart_zxh_layout).performClick();
        Activity kit = AppHost.follow(home, 2000);
        Screens.until(() -> Screens.all(kit).contains("你喜欢看什么电影？"));
        View choice = (View) textView(kit, "喜剧片").getParent();
        ((EditText) choice.findViewById(R.id.edit_supply)).setText("周末常去影院");
        choice.findViewById(R.id.btn_submit_supply).performClick();
        Screens.until(() -> Screens.toast().equals("提交成功，请耐心等待审核"));
        JSONObject stored = Phone.post(amy, "/truth/getFastUpload.gg", new JSONObject())
                .getJSONArray("list").getJSONObject(0).getJSONArray("collectTruthAnswerBeans").getJSONObject(0);
        assertEquals("周末常去影院", stored.getString("supply"));
        assertEquals(0, stored.getIntValue("supplyStatus"));
        assertTrue(Screens.all(kit).contains("待审核"));
    }

    private static android.widget.TextView textView(Activity activity, String text) {
        for (View view : AppHost.views(activity.getWindow().getDecorView())) {
            if (view instanceof android.widget.TextView && !(view instanceof EditText)
                    && text.equals(((android.widget.TextView) view).getText().toString())) {
                return (android.widget.TextView) view;
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + Screens.all(activity));
    }

    /**
     * A man without VIP may play once with a woman who is online: short of beibi he is sent to
     * top up; with beibi he confirms the price once and the question goes to her; a second round
     * with her is refused.
     */
    @Test
    public void manAsksTruthFromChat() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = ChatTest.user(1, "小颖");
        long tom = ChatTest.user(0, "阿泽");
        ChatTest.text(amy, tom, "来玩真心话");
        Activity home = ChatTest.logIn(tom);
        Activity chat = ChatTest.openChat(home, amy, "小颖");
        Activity first = chat;
        Screens.until(() -> first.findViewById(R.id.img_zxh).isShown());
        chat.findViewById(R.id.img_zxh).performClick();
        AppHost.settle(500);
        assertTrue(Screens.all(chat), Screens.all(chat).contains("诚意金不足,请充值"));
        chat.finish();

        ApiServer.state().credit(tom, 30);
        home = ChatTest.logIn(tom);
        chat = ChatTest.openChat(home, amy, "小颖");
        Activity asking = chat;
        Screens.until(() -> asking.findViewById(R.id.img_zxh).isShown());
        chat.findViewById(R.id.img_zxh).performClick();
        Screens.until(() -> Screens.all(asking).contains("20诚意金一次"));
        Screens.tap(chat, "发起真心话");
        Screens.until(() -> between(amy, tom).size() == 2);
        State.Message question = between(amy, tom).get(1);
        assertEquals("100056", question.type);
        assertEquals("你喜欢看什么电影？", question.content);
        assertEquals(10, ApiServer.state().account(tom).beibi);
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        Screens.until(() -> Screens.rows(messages).contains("你喜欢看什么电影？"));
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("你喜欢看什么电影？"));

        AppHost.settle(1500);
        chat.findViewById(R.id.img_zxh).performClick();
        AppHost.settle(300);
        assertEquals("非会员与一个女用户只能玩一次真心话", Screens.toast());
        assertEquals(2, between(amy, tom).size());
    }

    /** He dares her to sing; she records her answer in the dare banner; the dare then shows as answered in her dare kit. */
    @Test
    public void dareAnsweredWithVoice() throws Exception {
        long topic = ApiServer.state().addTopic("才艺", "唱一首你最喜欢的歌", 3);
        long amy = ChatTest.user(1, "小菲");
        long tom = ChatTest.user(0, "阿豪");
        ApiServer.state().credit(tom, 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity home = ChatTest.logIn(amy);
        JSONObject dare = new JSONObject();
        dare.put("toUserId", amy);
        dare.put("guid", topic);
        dare.put("free", -1);
        assertEquals(0, Phone.post(tom, "/lightTouch/startBigAdventure.gg", dare).getIntValue("errorCode"));

        Activity chat = ChatTest.openChat(home, tom, "阿豪");
        Screens.until(() -> Screens.all(chat).contains("唱一首你最喜欢的歌"));
        Screens.tapInRow((ListView) chat.findViewById(R.id.chat_listview), "发送语音");
        View record = chat.findViewById(R.id.action);
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppHost.settle(3000);
        Thread.sleep(1200);
        record.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.settle(300);
        Screens.tap(chat, "发送");
        Screens.until(() -> between(amy, tom).size() == 2);
        State.Message answer = between(amy, tom).get(1);
        assertEquals("100068", answer.type);
        assertEquals(String.valueOf(topic), JSON.parseObject(answer.ext).getString("bigAdventureId"));
        chat.finish();

        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1000);
        home.findViewById(R.id.smart_dmx_layout).performClick();
        Activity kit = AppHost.follow(home, 2000);
        Screens.until(() -> Screens.all(kit).contains("唱一首你最喜欢的歌"));
        assertTrue(Screens.all(kit), Screens.all(kit).contains("已回答"));

        // She records a new answer for her kit, then deletes it.
        Screens.tap(kit, "重新录制");
        Activity recorder = AppHost.follow(kit, 2000);
        View action = recorder.findViewById(R.id.action);
        now = SystemClock.uptimeMillis();
        action.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppHost.settle(3000);
        Thread.sleep(1200);
        action.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.settle(300);
        Screens.tap(recorder, "保存");
        Activity supply = AppHost.follow(recorder, 2000);
        ((EditText) supply.findViewById(R.id.et_text)).setText("我唱的是小幸运");
        supply.findViewById(R.id.tv_commit).performClick();
        Screens.until(() -> Screens.all(kit).contains("已上传"));
        JSONObject kept = Phone.post(amy, "/lightTouch/getFastUpload.gg", new JSONObject()).getJSONArray("list").getJSONObject(0);
        assertEquals("我唱的是小幸运", kept.getString("supply"));
        assertTrue(kept.getString("mediaUrl"), kept.getString("mediaUrl").endsWith(".amr"));

        Screens.tap(kit, "删除");
        Screens.tap(kit, "确认");
        Screens.until(() -> Screens.all(kit).contains("待上传"));
        assertEquals(0, Phone.post(amy, "/lightTouch/getFastUpload.gg", new JSONObject()).getJSONArray("list").getJSONObject(0).getIntValue("status"));
    }

    /** From the message tab a woman asks every man who wrote to her a truth question, for points. */
    @Test
    public void massTruthFromTab() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = ChatTest.user(1, "小晴");
        long tom = ChatTest.user(0, "阿乐");
        ApiServer.state().makeVip(tom, 1);
        ChatTest.text(tom, amy, "你好");
        Activity home = ChatTest.logIn(amy);
        home.findViewById(R.id.tab_message).performClick();
        AppHost.settle(1000);
        Screens.tap(home, "群发");
        Screens.until(() -> Screens.toast().equals("积分不足"));
        assertEquals(1, between(amy, tom).size());

        ApiServer.state().account(amy).points = 10;
        AppHost.settle(1000);
        Screens.tap(home, "群发");
        Screens.until(() -> Screens.toast().equals("群发成功"));
        assertEquals("100056", between(amy, tom).get(1).type);
        assertEquals(amy, between(amy, tom).get(1).from);
        assertEquals(0, ApiServer.state().account(amy).points);
    }

    /** The input panel of a chat for supplements and ratings. */
    private static View lightInput(Activity chat) {
        for (View view : AppHost.views(chat.getWindow().getDecorView())) {
            if (view instanceof com.midenix.peanut.view.custome.LightChatInputBox) {
                return view;
            }
        }
        throw new AssertionError("no supplement panel");
    }
}
