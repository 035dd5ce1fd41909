/*
 * Callbacks for posting an audio dynamic: the upload result or its failure, a notify text, a
 * loaded dynamic topic list, and the final put success or failure.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;

public interface RegistVoiceView{
    void uploadDynamicResult(PutAudioDynamicResponse response);
    void uploadDynamicResultFailure();
    void setNotifyText(String notifyTxt);
    void onLoadDynamicTopic(DynamicTopicListResponse rsp);
    void putDynamicSuccess();
    void putDynamicFailure();
}
