package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** The truth and dare games in a chat, and the kits women prepare for them. */
@RunWith(RobolectricTestRunner.class)
public class LightGamesTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Users answer the movie question of their interest tools: the truth game asks it with their answers as choices. */
    private static void answersToMovieQuestion(String... answers) throws Exception {
        for (String answer : answers) {
            AppHost.as(AppHost.user(1, "答" + answer), "/tool/setMyInterestToolSettings.gg", "interestId", 1, "answer1", answer, "question1", "你呢？");
        }
    }

    private static List<State.Message> between(long a, long b) {
        return ApiServer.state().history(a, b);
    }

    /** The JSON another user's phone gets for the path. */
    private static JSONObject get(long userId, String path) throws Exception {
        return JSON.parseObject(AppHost.as(userId, path));
    }

    /** He asks her a truth question; she taps a choice, adds a line to it, and finds the question in her truth kit. */
    @Test
    public void truthAnsweredAndKept() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = AppHost.user(1, "小悦");
        long tom = AppHost.user(0, "阿凯");
        ApiServer.state().credit(tom, 20);
        Activity home = AppHost.logIn(amy);
        assertEquals(0, JSON.parseObject(AppHost.as(tom, "/truth/startTruth.gg", "receiveId", amy, "free", -1)).getIntValue("errorCode"));
        assertEquals(0, ApiServer.state().account(tom).beibi);

        Activity chat = Phone.chat(home, tom, "阿凯");
        View messages = chat.findViewById(R.id.chat_listview);
        AppHost.until(() -> AppHost.texts(messages).contains("你喜欢看什么电影？"));
        assertTrue(AppHost.texts(messages), AppHost.texts(messages).contains("喜剧片") && AppHost.texts(messages).contains("科幻片"));
        AppHost.tap("科幻片");
        AppHost.until(() -> between(amy, tom).size() == 2);
        State.Message answer = between(amy, tom).get(1);
        assertEquals("100059", answer.type);
        assertEquals("科幻片", answer.content);
        AppHost.until(() -> AppHost.shows("对于你的回答，补充点什么"));
        View supply = (View) AppHost.text("对于你的回答，补充点什么").getParent();
        ((EditText) supply.findViewById(R.id.chat_input_et)).setText("最近在看星际穿越");
        AppHost.tap(supply.findViewById(R.id.chat_input_send_btn));
        AppHost.until(() -> between(amy, tom).size() == 3);
        assertEquals("100064", between(amy, tom).get(2).type);
        assertEquals("最近在看星际穿越", between(amy, tom).get(2).content);
        AppHost.close(chat);

        AppHost.tap(home, R.id.tab_my);
        Activity kit = AppHost.open(home, R.id.smart_zxh_layout);
        AppHost.until(() -> AppHost.screen(kit).contains("你喜欢看什么电影？"));
        View choice = (View) AppHost.text(kit.getWindow().getDecorView(), "喜剧片").getParent();
        ((EditText) choice.findViewById(R.id.edit_supply)).setText("周末常去影院");
        AppHost.tap(choice.findViewById(R.id.btn_submit_supply));
        AppHost.sees("提交成功，请耐心等待审核");
        JSONObject stored = get(amy, "/truth/getFastUpload.gg")
                .getJSONArray("list").getJSONObject(0).getJSONArray("collectTruthAnswerBeans").getJSONObject(0);
        assertEquals("周末常去影院", stored.getString("supply"));
        assertEquals(0, stored.getIntValue("supplyStatus"));
        assertTrue(AppHost.screen(kit), AppHost.screen(kit).contains("待审核"));
    }

    /**
     * A man without VIP may play once with a woman who is online: short of beibi he is sent to
     * top up; with beibi he confirms the price once and the question goes to her; a second round
     * with her is refused.
     */
    @Test
    public void manAsksTruthFromChat() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = AppHost.user(1, "小颖");
        long tom = AppHost.user(0, "阿泽");
        Phone.text(amy, tom, "来玩真心话");
        Activity first = Phone.chat(AppHost.logIn(tom), amy, "小颖");
        AppHost.until(() -> first.findViewById(R.id.img_zxh).isShown());
        AppHost.tap(first, R.id.img_zxh);
        assertTrue(AppHost.shown(), AppHost.shows("诚意金不足,请充值"));

        ApiServer.state().credit(tom, 30);
        Activity chat = Phone.chat(AppHost.logIn(tom), amy, "小颖");
        AppHost.until(() -> chat.findViewById(R.id.img_zxh).isShown());
        AppHost.tap(chat, R.id.img_zxh);
        AppHost.until(() -> AppHost.shows("20诚意金一次"));
        AppHost.tap("发起真心话");
        AppHost.until(() -> between(amy, tom).size() == 2);
        State.Message question = between(amy, tom).get(1);
        assertEquals("100056", question.type);
        assertEquals("你喜欢看什么电影？", question.content);
        assertEquals(10, ApiServer.state().account(tom).beibi);
        AppHost.until(() -> AppHost.texts(chat.findViewById(R.id.chat_listview)).contains("你喜欢看什么电影？"));

        AppHost.tap(chat, R.id.img_zxh);
        AppHost.sees("非会员与一个女用户只能玩一次真心话");
        assertEquals(2, between(amy, tom).size());
    }

    /** He dares her to sing; she records her answer in the dare banner; the dare then shows as answered in her dare kit. */
    @Test
    public void dareAnsweredWithVoice() throws Exception {
        long topic = ApiServer.state().addTopic("才艺", "唱一首你最喜欢的歌", 3);
        long amy = AppHost.user(1, "小菲");
        long tom = AppHost.user(0, "阿豪");
        ApiServer.state().credit(tom, 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity home = AppHost.logIn(amy);
        AppHost.as(tom, "/lightTouch/startBigAdventure.gg", "toUserId", amy, "guid", topic, "free", -1);

        Activity chat = Phone.chat(home, tom, "阿豪");
        AppHost.until(() -> AppHost.shows("唱一首你最喜欢的歌"));
        AppHost.tap("发送语音");
        AppHost.hold(chat.findViewById(R.id.action), 3000);
        AppHost.tap("发送");
        AppHost.until(() -> between(amy, tom).size() == 2);
        State.Message answer = between(amy, tom).get(1);
        assertEquals("100068", answer.type);
        assertEquals(String.valueOf(topic), JSON.parseObject(answer.ext).getString("bigAdventureId"));
        AppHost.close(chat);

        AppHost.tap(home, R.id.tab_my);
        Activity kit = AppHost.open(home, R.id.smart_dmx_layout);
        AppHost.until(() -> AppHost.screen(kit).contains("唱一首你最喜欢的歌"));
        assertTrue(AppHost.screen(kit), AppHost.screen(kit).contains("已回答"));

        // She records a new answer for her kit, then deletes it.
        AppHost.tap("重新录制");
        Activity recorder = AppHost.next(kit);
        AppHost.hold(recorder.findViewById(R.id.action), 3000);
        AppHost.tap("保存");
        Activity supply = AppHost.next(recorder);
        AppHost.type(supply, R.id.et_text, "我唱的是小幸运");
        AppHost.tap(supply, R.id.tv_commit);
        AppHost.until(() -> AppHost.screen(kit).contains("已上传"));
        JSONObject kept = get(amy, "/lightTouch/getFastUpload.gg").getJSONArray("list").getJSONObject(0);
        assertEquals("我唱的是小幸运", kept.getString("supply"));
        assertTrue(kept.getString("mediaUrl"), kept.getString("mediaUrl").endsWith(".amr"));

        AppHost.tap("删除");
        AppHost.tap("确认");
        AppHost.until(() -> AppHost.screen(kit).contains("待上传"));
        assertEquals(0, get(amy, "/lightTouch/getFastUpload.gg").getJSONArray("list").getJSONObject(0).getIntValue("status"));
    }

    /** A photo dare waits in her kit; finishing its photo picker with no photo picked asks for one. */
    @Test
    public void photoDareKitNeedsPhoto() throws Exception {
        long topic = ApiServer.state().addTopic("自拍", "拍一张你的自拍", 2);
        long amy = AppHost.user(1, "小雨");
        long tom = AppHost.user(0, "阿杰");
        ApiServer.state().credit(tom, 20);
        Activity home = AppHost.logIn(amy);
        AppHost.as(tom, "/lightTouch/startBigAdventure.gg", "toUserId", amy, "guid", topic, "free", -1);

        AppHost.tap(home, R.id.tab_my);
        Activity kit = AppHost.open(home, R.id.smart_dmx_layout);
        AppHost.until(() -> AppHost.screen(kit).contains("待上传"));
        AppHost.tap("重新录制");
        Activity pick = AppHost.next(kit);
        AppHost.tap(pick, R.id.album_finish);
        AppHost.sees("请选择照片");
    }

    /** From the message tab a woman asks every man who wrote to her a truth question, for points. */
    @Test
    public void massTruthFromTab() throws Exception {
        answersToMovieQuestion("喜剧片", "科幻片");
        long amy = AppHost.user(1, "小晴");
        long tom = AppHost.user(0, "阿乐");
        ApiServer.state().makeVip(tom, 1);
        Phone.text(tom, amy, "你好");
        Phone.inbox(AppHost.logIn(amy));
        AppHost.tap("群发");
        AppHost.sees("积分不足");
        assertEquals(1, between(amy, tom).size());

        ApiServer.state().account(amy).points = 10;
        AppHost.tap("群发");
        AppHost.sees("群发成功");
        assertEquals("100056", between(amy, tom).get(1).type);
        assertEquals(amy, between(amy, tom).get(1).from);
        assertEquals(0, ApiServer.state().account(amy).points);
    }
}
