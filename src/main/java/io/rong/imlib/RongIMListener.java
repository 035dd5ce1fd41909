/*
 * Callback for a rejected token and for each received message.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface RongIMListener {

    void onTokenIncorrect();

    void onReceived(Message message, int nLeft);
}
