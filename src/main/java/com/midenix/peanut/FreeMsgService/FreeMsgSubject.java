package com.midenix.peanut.FreeMsgService;

import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "last free message" event of a chat. ChatNewPresenter notifies it when the relation's free
 * count is down to 1 as a message goes out.
 */
public abstract class FreeMsgSubject {

    protected final List<FreeMsgObserver> observers = new ArrayList<>();

    public void register(FreeMsgObserver observer) {
        observers.add(observer);
    }

    public abstract void notifyObserver(MessageInboxBean inbox, List<MessageBean> messages, ChatNewActivity activity);
}
