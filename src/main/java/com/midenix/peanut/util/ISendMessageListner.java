package com.midenix.peanut.util;

import com.midenix.peanut.model.bean.MessageBean;

/**
 * Told when a chat helper (quick answer, template word, question, gif) has built a message to send.
 */
public interface ISendMessageListner {
    void onSendMessage(MessageBean messageBean);
}
