package com.midenix.peanut.questions;

/**
 * Single callback used to open a chat from a received postcard.
 */
public interface IReceiverPostcard {

    void toChat();

}
