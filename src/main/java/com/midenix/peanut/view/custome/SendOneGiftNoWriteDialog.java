package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

/**
 * Offers to send a free gift in a chat without writing a message. The caller's listener sends the
 * gift on confirm.
 */
@SuppressLint("ValidFragment")
public class SendOneGiftNoWriteDialog extends ContentTwoButtonDialog {

    public static SendOneGiftNoWriteDialog newInstance() {
        return new SendOneGiftNoWriteDialog();
    }

    public SendOneGiftNoWriteDialog() {
        setContent("免费送Ta一份礼物，打个招呼吧");
    }
}
