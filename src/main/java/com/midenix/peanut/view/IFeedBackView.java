/*
 * Declares success and failure callbacks for sending a message, both taking no arguments.
 */
package com.midenix.peanut.view;

public interface IFeedBackView {
    void onSendMsgSuccess();

    void onSendMsgFailed();
}
