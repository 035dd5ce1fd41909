/*
 * Callbacks a postcard screen implements for load messages, button visibility, today's group
 * message count, the start layout, love-letter data, and the balance and bei values after an
 * infinite meet succeeds.
 */
package com.midenix.peanut.questions;

public interface IPostcardFragment {
    void setLoadMessage(String msg, boolean show);

    void showBtn();

    void hideBtn();

    void showTodayGroupMsg(int num);

    void startPostcardActivity(GroupMessageBean responseMessageBean);

    void loadFinish();

    void showStartLayout(int limitPrice, long totalTime, boolean female);

    void hasLetter(int sendLimit, InitLoveLetterResponse response);

    void infiniteMeetSuccess(int balance, int bei);
}
