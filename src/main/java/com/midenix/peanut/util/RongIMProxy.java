package com.midenix.peanut.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.Chat;

import io.rong.imlib.RongIMListener;
import io.rong.imlib.RongIMManager;
import io.rong.imlib.model.Message;

/**
 * The RongCloud connection, the second channel for incoming chats. A message's content is the chat
 * as JSON, as over the socket, and goes into IMConnect with the Rongcloud source.
 */
public class RongIMProxy {

    private static final String TAG = RongIMProxy.class.getSimpleName();

    private static final RongIMListener listener = new RongIMListener() {
        @Override
        public void onTokenIncorrect() {
            LogUtil.e(TAG, "rong token incorrect");
        }

        @Override
        public void onReceived(Message message, int nLeft) {
            try {
                Chat chat = JSON.parseObject(message.getContent(), Chat.class);
                if (chat != null) {
                    IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Rongcloud);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "onReceived", e);
            }
        }
    };

    public static void init(Context context) {
        RongIMManager.init(context);
    }

    public static void connect(String token) {
        RongIMManager.getInstance().connect(UIUtils.getContext(), token, listener);
    }
}
