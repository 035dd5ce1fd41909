package com.midenix.peanut.util;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.net.NetworkDataApi;

/**
 * Strategy B of the topic videos: instead of asking a question, the viewer's interest is handed to
 * the server, which opens the chat with the woman itself.
 */
public class TopicStategyBHelper {

    /**
     * Under strategy B (StategyUtils.isStategyB) sends getTopicMsgQusB for the woman and returns
     * true; otherwise does nothing and returns false, and the caller asks its own question.
     * videoTimes is sent as isSeeVideo.
     */
    public static boolean doStategyB(String femaleId, int type, int videoTimes) {
        if (!StategyUtils.isStategyB()) {
            return false;
        }
        NetworkDataApi.getTopicMsgQusB(femaleId, type, videoTimes, new DefaultCallBack());
        return true;
    }
}
