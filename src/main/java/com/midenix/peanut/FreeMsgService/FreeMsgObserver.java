package com.midenix.peanut.FreeMsgService;

import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.util.List;

/**
 * Told when a man without VIP sends his last free message in a chat.
 */
public interface FreeMsgObserver {
    void update(MessageInboxBean inbox, List<MessageBean> messages, ChatNewActivity activity);
}
