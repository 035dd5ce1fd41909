package com.midenix.peanut.questions;

/**
 * Callbacks for a reply to a received postcard: toChat opens the chat, onReplyFail lets the
 * reply be tried again.
 */
public interface IReceiverPostcard {

    void toChat();

    void onReplyFail();

}
