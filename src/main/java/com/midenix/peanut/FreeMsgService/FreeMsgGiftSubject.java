package com.midenix.peanut.FreeMsgService;

import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.util.List;

/**
 * Passes the last free message on to every registered observer, in the order they registered.
 */
public class FreeMsgGiftSubject extends FreeMsgSubject {

    @Override
    public void notifyObserver(MessageInboxBean inbox, List<MessageBean> messages, ChatNewActivity activity) {
        for (FreeMsgObserver observer : observers) {
            observer.update(inbox, messages, activity);
        }
    }
}
