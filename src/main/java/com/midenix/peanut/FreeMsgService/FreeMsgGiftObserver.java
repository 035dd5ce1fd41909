package com.midenix.peanut.FreeMsgService;

import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.util.List;

/**
 * When the free messages run out, offers the one-off free gift (ChatNewActivity.shouldGiftDialog),
 * so the chat can go on with a gift.
 */
public class FreeMsgGiftObserver implements FreeMsgObserver {

    @Override
    public void update(MessageInboxBean inbox, List<MessageBean> messages, ChatNewActivity activity) {
        if (activity != null) {
            activity.shouldGiftDialog();
        }
    }
}
