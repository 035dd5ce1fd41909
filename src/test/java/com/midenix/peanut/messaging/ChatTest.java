package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** Chatting: the message tab, a conversation, sending and receiving, and the gates on sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        AppHost.startServer();
    }

    private static int phones = 0;

    /** Registers a user with a fresh phone number; returns its id. */
    static long user(int sex, String nick) {
        phones++;
        return ApiServer.state().register("1370000" + String.format("%04d", phones) + (sex), "pw" + phones, sex, nick);
    }

    static Activity logIn(long id) throws Exception {
        State.Account account = ApiServer.state().account(id);
        Activity home = AppHost.logIn(account.phone, account.password);
        AppHost.settle(2000);
        return home;
    }

    static JSONObject text(long from, long to, String text) throws Exception {
        JSONObject body = new JSONObject();
        body.put("receiveId", String.valueOf(to));
        body.put("typeId", "10001");
        body.put("message", text);
        body.put("clientMsgId", 1);
        return Phone.post(from, "/msg/sendMessageV3.gg", body);
    }

    static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText(text);
        AppHost.settle(100);
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        AppHost.settle(2000);
    }

    static Activity openChat(Activity from, long id, String nick) throws Exception {
        IntentUtils.toChat(from, String.valueOf(id), "", nick, null);
        Activity chat = AppHost.follow(from, 3000);
        AppHost.settle(1500);
        return chat;
    }

    private static ListView inbox(Activity home) {
        home.findViewById(R.id.tab_message).performClick();
        AppHost.settle(1000);
        return (ListView) home.findViewById(R.id.tab4_msg_listview);
    }

    /** A writes to B from another phone; B's socket brings it into B's tab and chat; B answers from the chat screen. */
    @Test
    public void twoUsersChat() throws Exception {
        long amy = user(1, "小美");
        long tom = user(0, "阿明");
        Activity home = logIn(tom);

        assertEquals(0, text(amy, tom, "你好，在吗").getIntValue("errorCode"));
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("你好，在吗"));
        String tab = Screens.rows(list);
        assertTrue(tab, tab.contains("小美\n") && tab.contains("你好，在吗\n1\n"));

        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        Activity chat = AppHost.follow(home, 3000);
        AppHost.settle(1500);
        assertEquals(ChatNewActivity.class, chat.getClass());
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("你好，在吗"));

        type(chat, "在的，你好");
        Screens.until(() -> ApiServer.state().history(amy, tom).size() == 2 && Screens.rows(messages).contains("在的，你好"));
        List<State.Message> history = ApiServer.state().history(amy, tom);
        assertEquals(2, history.size());
        assertEquals(tom, history.get(1).from);
        assertEquals("在的，你好", history.get(1).content);
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("在的，你好"));

        // Her answer arrives while the chat is open.
        text(amy, tom, "周末有空吗");
        Screens.until(() -> Screens.rows(messages).contains("周末有空吗") && ApiServer.state().history(amy, tom).get(2).delivered);
        assertTrue(Screens.rows(messages), Screens.rows(messages).contains("周末有空吗"));
        chat.finish();
        AppHost.settle(500);
        home.findViewById(R.id.tab_home).performClick();
        ListView after = inbox(home);
        Screens.until(() -> Screens.rows(after).contains("周末有空吗"));
        tab = Screens.rows(after);
        assertTrue(tab, tab.contains("周末有空吗\n") && !tab.contains("周末有空吗\n1"));

        // What he did was reported to the analytics log.
        Screens.until(() -> uploaded("enter_chat"));
        assertTrue(uploaded("enter_chat"));
    }

    /** Whether an event with this text reached the server's behaviour log. */
    static boolean uploaded(String event) {
        for (JSONObject record : ApiServer.state().records()) {
            if (record.getString("path").equals("/log/clientBehavior.gg") && record.getString("params").contains(event)) {
                return true;
            }
        }
        return false;
    }

    /** A man without VIP whom she never wrote to can't send: the bar shows the VIP panel and sending opens the pay page. */
    @Test
    public void manWithoutFreeMessagesIsSentToPay() throws Exception {
        long amy = user(1, "小丽");
        long tom = user(0, "阿强");
        Activity home = logIn(tom);
        Activity chat = openChat(home, amy, "小丽");
        assertTrue(Screens.all(chat), Screens.all(chat).contains("开通VIP后可继续聊天"));

        type(chat, "你好");
        assertTrue(ApiServer.state().history(amy, tom).isEmpty());
        assertTrue(Screens.all(chat), Screens.all(chat).contains("会员畅聊"));
        Screens.tap(chat, "会员畅聊");
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(chat, 1000).getComponent().getClassName());
    }

    /** Sent from the man's other phone, his free messages ran out: the server refuses (-71) and the app offers VIP. */
    @Test
    public void serverRefusalOffersVip() throws Exception {
        long amy = user(1, "小芳");
        long tom = user(0, "阿伟");
        Activity home = logIn(tom);
        text(amy, tom, "嗨");
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("嗨"));
        for (int i = 0; i < 3; i++) {
            assertEquals(0, text(tom, amy, "第" + i + "条").getIntValue("errorCode"));
        }
        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        Activity chat = AppHost.follow(home, 3000);
        AppHost.settle(1000);

        type(chat, "还在吗");
        Screens.until(() -> Screens.all(chat).contains("会员畅聊"));
        assertTrue(Screens.all(chat), Screens.all(chat).contains("礼物试聊"));
        assertEquals(4, ApiServer.state().history(amy, tom).size());
    }

    /** She blocked him: his message is refused (-2003) and he is told. */
    @Test
    public void blockedSenderIsTold() throws Exception {
        long amy = user(1, "小雪");
        long tom = user(0, "阿杰");
        Activity home = logIn(tom);
        text(amy, tom, "你好呀");
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("你好呀"));
        JSONObject block = new JSONObject();
        block.put("followerId", tom);
        block.put("isBlackList", 1);
        Phone.post(amy, "/relationship/modifyBlackList.gg", block);

        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        Activity chat = AppHost.follow(home, 3000);
        AppHost.settle(1000);
        type(chat, "怎么不理我");
        Screens.until(() -> Screens.toast().contains("发消息失败"));
        assertEquals("对方已举报你，发消息失败", Screens.toast());
        assertEquals(1, ApiServer.state().history(amy, tom).size());
        assertFalse(Screens.rows((ListView) chat.findViewById(R.id.chat_listview)).contains("怎么不理我"));
    }

    /** From the chat's menu he blocks her and reports her. */
    @Test
    public void blockAndReportFromChat() throws Exception {
        long amy = user(1, "小兰");
        long tom = user(0, "阿亮");
        Activity home = logIn(tom);
        text(amy, tom, "加我微信");
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("加我微信"));
        Screens.tapRow(list, list.getAdapter().getCount() - 1);
        Activity chat = AppHost.follow(home, 3000);
        AppHost.settle(1000);

        chat.findViewById(R.id.more).performClick();
        AppHost.settle(300);
        Screens.tap(chat, "屏蔽");
        Screens.tap(chat, "确定");
        Screens.until(() -> Screens.toast().equals("屏蔽成功"));
        assertEquals("屏蔽成功", Screens.toast());
        assertTrue(ApiServer.state().account(tom).blacklist.containsKey(amy));

        chat.findViewById(R.id.more).performClick();
        AppHost.settle(300);
        Screens.tap(chat, "举报");
        Screens.tap(chat, "广告骚扰");
        Screens.until(() -> Screens.toast().equals("举报成功"));
        JSONObject report = null;
        for (JSONObject record : ApiServer.state().records()) {
            if (record.getString("path").equals("/relationship/modifyReportList.gg") && record.getLongValue("userId") == tom) {
                report = record.getJSONObject("params");
            }
        }
        assertEquals(String.valueOf(amy), report.getString("followerId"));
        assertEquals(2, report.getIntValue("reportType"));
    }

    /** A conversation deleted from the tab is gone from the tab, the phone and the server. */
    @Test
    public void deleteConversation() throws Exception {
        long amy = user(1, "小云");
        long tom = user(0, "阿飞");
        Activity home = logIn(tom);
        text(amy, tom, "晚安");
        ListView list = inbox(home);
        Screens.until(() -> Screens.rows(list).contains("晚安"));
        int row = list.getAdapter().getCount() - 1;
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        AppHost.settle(300);
        Screens.tap(home, "确定");
        Screens.until(() -> ApiServer.state().history(tom, amy).isEmpty());
        home.findViewById(R.id.tab_home).performClick();
        ListView again = inbox(home);
        assertFalse(Screens.rows(again).contains("晚安"));
        assertTrue(ApiServer.state().history(tom, amy).isEmpty());
        assertEquals(1, ApiServer.state().history(amy, tom).size());
    }
}
