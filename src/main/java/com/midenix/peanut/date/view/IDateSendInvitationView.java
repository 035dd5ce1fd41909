/*
 * Callbacks for a sent date invitation and for uploaded video data.
 */
package com.midenix.peanut.date.view;

import com.midenix.peanut.model.response.PutTopicContentNewResponse;

public interface IDateSendInvitationView {
    void sendSuccess();

    void setVideoData(PutTopicContentNewResponse bean);
}
