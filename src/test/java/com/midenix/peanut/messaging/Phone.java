package com.midenix.peanut.messaging;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;

import java.io.IOException;

/** What the messaging tests do on the phone besides AppHost: another user's text, the message tab, a chat. */
final class Phone {

    private Phone() {
    }

    /** Another user writes a text message to the user from a phone of its own; returns the server's error code. */
    static int text(long from, long to, String text) throws IOException {
        return JSON.parseObject(AppHost.as(from, "/msg/sendMessageV3.gg",
                "receiveId", to, "typeId", 10001, "message", text, "clientMsgId", 1)).getIntValue("errorCode");
    }

    /** Opens the message tab of home anew (so it reads the inbox again) and returns its conversation list. */
    static ListView inbox(Activity home) {
        AppHost.tap(home, R.id.tab_home);
        AppHost.tap(home, R.id.tab_message);
        return (ListView) home.findViewById(R.id.tab4_msg_listview);
    }

    /** The row of the list that shows the text, or null. */
    static View row(ListView list, String text) {
        View row = AppHost.text(list, text);
        while (row != null && row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The unread count on the conversation row that shows the text ("" where it shows none), or null when no row shows it. */
    static String unread(ListView inbox, String text) {
        View row = row(inbox, text);
        if (row == null) {
            return null;
        }
        TextView count = (TextView) AppHost.find(row, R.id.msg_list_unread_msg_num);
        return count == null ? "" : count.getText().toString();
    }

    /** Opens the chat with the user, as the app's chat buttons do. */
    static Activity chat(Activity from, long userId, String nickName) throws ClassNotFoundException {
        IntentUtils.toChat(from, String.valueOf(userId), "", nickName, null);
        return AppHost.next(from);
    }

    /** Types the text into the chat's input box and sends it. */
    static void send(Activity chat, String text) {
        AppHost.type(chat, R.id.chat_input_et, text);
        AppHost.tap(chat, R.id.chat_input_send_btn);
    }
}
