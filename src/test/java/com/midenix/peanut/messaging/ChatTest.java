package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** Chatting: the message tab, a conversation, sending and receiving, and the gates on sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** A writes to B from another phone; B's socket brings it into B's tab and chat; B answers from the chat screen. */
    @Test
    public void twoUsersChat() throws Exception {
        long amy = AppHost.user(1, "小美");
        long tom = AppHost.user(0, "阿明");
        Activity home = AppHost.logIn(tom);

        assertEquals(0, Phone.text(amy, tom, "你好，在吗"));
        ListView list = Phone.inbox(home);
        AppHost.until(() -> "1".equals(Phone.unread(list, "你好，在吗")));
        assertTrue(AppHost.texts(list), AppHost.texts(list).contains("小美\n"));

        AppHost.tap("你好，在吗");
        Activity chat = AppHost.next(home);
        assertEquals(ChatNewActivity.class, chat.getClass());
        View messages = chat.findViewById(R.id.chat_listview);
        assertTrue(AppHost.texts(messages), AppHost.texts(messages).contains("你好，在吗"));

        Phone.send(chat, "在的，你好");
        AppHost.until(() -> ApiServer.state().history(amy, tom).size() == 2 && AppHost.texts(messages).contains("在的，你好"));
        List<State.Message> history = ApiServer.state().history(amy, tom);
        assertEquals(tom, history.get(1).from);
        assertEquals("在的，你好", history.get(1).content);

        // Her answer arrives while the chat is open, and is read there.
        Phone.text(amy, tom, "周末有空吗");
        AppHost.until(() -> AppHost.texts(messages).contains("周末有空吗") && ApiServer.state().history(amy, tom).get(2).delivered);
        AppHost.close(chat);
        ListView after = Phone.inbox(home);
        AppHost.until(() -> "".equals(Phone.unread(after, "周末有空吗")));

        // What he did was reported to the analytics log, which uploads its events ten at a time:
        // each visit to the chat adds some.
        for (int i = 0; i < 5 && !AppHost.uploaded("enter_chat"); i++) {
            AppHost.close(Phone.chat(home, amy, "小美"));
        }
        AppHost.until(() -> AppHost.uploaded("enter_chat"));
    }

    /** A man without VIP whom she never wrote to can't send: the VIP panel covers the input bar and opens the pay page. */
    @Test
    public void manWithoutFreeMessagesIsSentToPay() throws Exception {
        long amy = AppHost.user(1, "小丽");
        long tom = AppHost.user(0, "阿强");
        Activity chat = Phone.chat(AppHost.logIn(tom), amy, "小丽");
        assertTrue(AppHost.shown(), AppHost.shows("开通VIP后可继续聊天"));

        Phone.send(chat, "你好");
        assertTrue(ApiServer.state().history(amy, tom).isEmpty());
        AppHost.tap("开通VIP后可继续聊天");
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(chat, 1000).getComponent().getClassName());
    }

    /** Sent from the man's other phone, his free messages ran out: the server refuses (-71) and the app offers VIP. */
    @Test
    public void serverRefusalOffersVip() throws Exception {
        long amy = AppHost.user(1, "小芳");
        long tom = AppHost.user(0, "阿伟");
        Activity home = AppHost.logIn(tom);
        Phone.text(amy, tom, "嗨");
        AppHost.until(() -> ApiServer.state().history(amy, tom).get(0).delivered);
        for (int i = 0; i < 3; i++) {
            assertEquals(0, Phone.text(tom, amy, "第" + i + "条"));
        }
        Activity chat = Phone.chat(home, amy, "小芳");

        Phone.send(chat, "还在吗");
        AppHost.until(() -> AppHost.shows("会员畅聊"));
        assertTrue(AppHost.shown(), AppHost.shows("礼物试聊"));
        assertEquals(4, ApiServer.state().history(amy, tom).size());
    }

    /** He blocked her: her message is refused (-2003) and she is told. */
    @Test
    public void blockedSenderIsTold() throws Exception {
        long amy = AppHost.user(1, "小雪");
        long tom = AppHost.user(0, "阿杰");
        AppHost.as(tom, "/relationship/modifyBlackList.gg", "followerId", amy, "isBlackList", 1);
        Activity chat = Phone.chat(AppHost.logIn(amy), tom, "阿杰");
        Phone.send(chat, "怎么不理我");
        AppHost.sees("对方已举报你，发消息失败");
        assertTrue(ApiServer.state().history(amy, tom).isEmpty());
        assertFalse(AppHost.texts(chat.findViewById(R.id.chat_listview)).contains("怎么不理我"));
    }

    /** From the chat's menu he blocks her and reports her. */
    @Test
    public void blockAndReportFromChat() throws Exception {
        long amy = AppHost.user(1, "小兰");
        long tom = AppHost.user(0, "阿亮");
        Activity chat = Phone.chat(AppHost.logIn(tom), amy, "小兰");

        AppHost.tap(chat, R.id.more);
        AppHost.tap("屏蔽");
        AppHost.tap("确定");
        AppHost.sees("屏蔽成功");
        assertTrue(ApiServer.state().account(tom).blacklist.containsKey(amy));

        AppHost.tap(chat, R.id.more);
        AppHost.tap("举报");
        AppHost.tap("广告骚扰");
        AppHost.sees("举报成功");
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
        long amy = AppHost.user(1, "小云");
        long tom = AppHost.user(0, "阿飞");
        Activity home = AppHost.logIn(tom);
        Phone.text(amy, tom, "晚安");
        ListView list = Phone.inbox(home);
        AppHost.until(() -> Phone.row(list, "晚安") != null);
        int position = list.getPositionForView(Phone.row(list, "晚安"));
        list.getOnItemLongClickListener().onItemLongClick(list, Phone.row(list, "晚安"), position, position);
        AppHost.settle(300);
        AppHost.tap("确定");
        AppHost.until(() -> ApiServer.state().history(tom, amy).isEmpty());
        assertNull(Phone.row(Phone.inbox(home), "晚安"));
        assertEquals(1, ApiServer.state().history(amy, tom).size());
    }
}
