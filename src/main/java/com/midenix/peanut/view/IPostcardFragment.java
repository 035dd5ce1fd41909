/*
 * Declares the methods an implementing postcard class provides: showing and hiding buttons and the
 * time layout, sound playback by int position, letter status with its response, prompt dialogs and
 * starting another activity with a Bundle.
 */
package com.midenix.peanut.view;

import android.os.Bundle;

import com.midenix.peanut.model.response.InitLoveLetterResponse;

public interface IPostcardFragment {
    void showBtn();

    void hideBtn();

    void showTimeLayout();

    void hideTimeLayout();

    void setLoadMessage(String loadMessage,boolean isSingle);

    void playSound(int position);

    void stopSound(int position);

    void hasLetter(int status,InitLoveLetterResponse response);

    void showPromptDialog(int type);

    void showStartLayout(int startId);

    void startPostcardActivity(Bundle bundle);
}
