/*
 * Relays incoming chat pushes as in-app broadcasts. Each broadcast is limited to this app's
 * package and carries the sender under FROM and the raw message under MSG. pushToMan also parses
 * the message into a MeetDetail and merges it into the shared lists in Constants before
 * broadcasting. pushToMan2 re-sends the extras of a received intent under a third action. saveFlag
 * marks a sender and receiver pair in preferences.
 */
package com.midenix.peanut.util;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MeetDetail;

public class MeetPushHelper {

    public static final String FROM = "from";
    public static final String MSG = "MSG";
    /**
     * Separator inside the preference key built by saveFlag: from "a" and toUser "b" give
     * "a,,==,,b".
     */
    public static final String FLAG = ",,==,,";

    public final static String ACTION_PUSH_TO_GIRL = "ACTION_PUSH_TO_GIRL";
    public final static String ACTION_PUSH_TO_MAN = "ACTION_PUSH_TO_MAN";
    public final static String ACTION_PUSH_TO_MAN2 = "ACTION_PUSH_TO_MAN2";

    public static void pushToGirl(Chat chat) {
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_TO_GIRL);
        intent.setPackage(MyApplication.getInstance().getPackageName());
        intent.putExtra(FROM, chat.getFrom());
        intent.putExtra(MSG, chat.getMsg());
        MyApplication.getInstance().sendBroadcast(intent);
    }

    public static void saveFlag(Chat chat) {
        SharePreferenceUtil.saveBoolean(chat.getFrom() + FLAG + chat.getToUser(), true);
    }

    public static void pushToMan(Chat chat) {
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_TO_MAN);
        intent.setPackage(MyApplication.getInstance().getPackageName());
        intent.putExtra(FROM, chat.getFrom());
        intent.putExtra(MSG, chat.getMsg());
        // Runs before sendBroadcast so the Constants lists already hold the new entry when
        // receivers run.
        recordMeetDetail(chat);
        MyApplication.getInstance().sendBroadcast(intent);
    }

    public static void pushToMan2(Intent currentIntent) {
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_TO_MAN2);
        intent.setPackage(MyApplication.getInstance().getPackageName());
        intent.putExtra(FROM, currentIntent.getStringExtra(FROM));
        intent.putExtra(MSG, currentIntent.getStringExtra(MSG));
        MyApplication.getInstance().sendBroadcast(intent);
    }

    private static void recordMeetDetail(Chat chat) {
        String from = chat.getFrom();
        String msg = chat.getMsg();
        LogUtil.i("HomeOneFragment", "PushReceiver ::" + msg);

        // msg must be JSON shaped like MeetDetail. The sender id then overwrites any uid the JSON
        // carried.
        MeetDetail detail = JSON.parseObject(msg, MeetDetail.class);
        detail.setUid(from);

        // The first parsed detail becomes the selection even when meetDetails is null and the
        // method returns just below.
        if (Constants.selectMeetDetail == null) {
            Constants.selectMeetDetail = detail;
        }
        boolean have = false;
        if (Constants.meetDetails == null) {
            return;
        }
        // Entries stay unique by uid: a repeat sender is neither added again nor reported to
        // UmsAgentManager.
        for (MeetDetail meetDetail : Constants.meetDetails) {
            if (detail.getUid().equals(meetDetail.getUid())) {
                have = true;
                break;
            }
        }
        if (!have) {
            UmsAgentManager.femaleInterMeetActivity(detail.getUid());
            Constants.meetDetails.add(detail);
        }
    }
}
