/*
 * Callbacks for sending a date diary: one when the diary is sent, one when a video upload returns.
 */
package com.midenix.peanut.date.view;

import com.midenix.peanut.date.response.SendDateResponse;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;

public interface IDateSendDiaryView {

    void sendSuccess(SendDateResponse bean);
    //上传视频回调
    void setVideoData(PutTopicContentNewResponse bean);
}
