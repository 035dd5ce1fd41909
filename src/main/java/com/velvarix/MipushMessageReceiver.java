/*
 * Receives Xiaomi push callbacks and keeps, in instance fields, the latest account, alias, topic,
 * accept-time window and registration id they report. Message callbacks record the message's
 * topic, or its alias when there is no topic. A clicked notification whose content is exactly
 * mailbox or userSign becomes the matching app broadcast. Command callbacks match on the command
 * name; on result code 0 they store the first argument, plus the second for accept-time, in the
 * matching field. Each callback also builds a localized description from R.string resources.
 */
package com.velvarix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MipushMessageReceiver extends PushMessageReceiver {

    /**
     * Each field holds the latest value written by a callback and is overwritten by the next
     * successful one.
     */
    private String account;
    private String alias;
    private String topic;
    private String startTime;
    private String endTime;
    private String regId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.i(MiPushManager.TAG, "onReceivePassThroughMessage is called. " + miPushMessage.toString());
        String log = context.getString(R.string.recv_passthrough_message, miPushMessage.getContent());
        // Topic takes precedence: when both topic and alias are present, only topic is updated.
        // When neither is present, no field changes.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.i(MiPushManager.TAG, "onNotificationMessageClicked is called. " + miPushMessage.toString());
        String log = context.getString(R.string.click_notification_message, miPushMessage.getContent());
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        // Matching is exact and case-sensitive. Content can equal at most one of the two strings,
        // so at most one broadcast is sent per click.
        if ("mailbox".equals(miPushMessage.getContent())) {
            Intent intent = new Intent("com.sytavik.paituo.callback.mailbox");
            context.sendBroadcast(intent);
        }
        if ("userSign".equals(miPushMessage.getContent())) {
            Intent intent = new Intent("com.sytavik.paituo.callback.userSign");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.i(MiPushManager.TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());
        String log = context.getString(R.string.arrive_notification_message, miPushMessage.getContent());
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        Log.i(MiPushManager.TAG, "onCommandResult is called. " + commandMessage.toString());
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // Arguments are read by position with size checks, so a null or short list yields null
        // instead of throwing. For example, a one-entry list gives cmdArg1 that entry and cmdArg2
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // A result code of 0 means success in every branch. On failure the fields keep their
            // previous values and the description uses the reason, except for register, whose
            // failure string takes no argument.
            if (commandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                alias = cmdArg1;
                log = context.getString(R.string.set_alias_success, alias);
            } else {
                log = context.getString(R.string.set_alias_fail, commandMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                // On a successful unset, the field is set to the returned argument rather than
                // cleared.
                alias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, alias);
            } else {
                log = context.getString(R.string.unset_alias_fail, commandMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                account = cmdArg1;
                log = context.getString(R.string.set_account_success, account);
            } else {
                log = context.getString(R.string.set_account_fail, commandMessage.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                account = cmdArg1;
                log = context.getString(R.string.unset_account_success, account);
            } else {
                log = context.getString(R.string.unset_account_fail, commandMessage.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, commandMessage.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                topic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, topic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, commandMessage.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                // accept-time is the only command that uses two arguments, taken as the window's
                // start and end in that order.
                startTime = cmdArg1;
                endTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, startTime, endTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, commandMessage.getReason());
            }
        } else {
            // For any other command name, the description is just the reason and no field changes.
            log = commandMessage.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
        Log.v(MiPushManager.TAG, "onReceiveRegisterResult is called. " + commandMessage.toString());
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        // Handles register the same way as onCommandResult, storing the registration id on code 0;
        // any other command leaves every field unchanged.
        if ("register".equals(command)) {
            if (commandMessage.getResultCode() == 0L) {
                regId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = commandMessage.getReason();
        }
    }
}
