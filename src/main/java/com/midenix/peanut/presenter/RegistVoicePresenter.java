/*
 * Drives the registration-voice flow: it loads a topic list, uploads an audio file and publishes a
 * dynamic, each through the network API with this presenter as the callback. Replies are routed by
 * request path to RegistVoiceView. Upload and publish each have a failure callback. A transport
 * failure on the topic-list path reaches only the parent handler.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.RegistVoiceView;

import java.util.List;

/**
 * Function: 注册语音Presenter
 */

public class RegistVoicePresenter extends BasePresenter {

    private RegistVoiceView view;

    public RegistVoicePresenter(RegistVoiceView view) {
        this.view = view;
    }

    public void getTopicList(int id) {
        NetworkDataApi.getInstance();
        NetworkDataApi.getTopicDymamicList(this,id);
    }

    /**
     * 上传语音动态接口
     */
    public void uploadAudioFromDynamic(int uid, String mp3){
        // The reply arrives under the upload path, and a successful one is cast to
        // PutAudioDynamicResponse.
        NetworkDataApi.putAudioFromDynamic(uid, mp3, this);
    }

    /**
     * 发布动态
     */
    public void putDynamic(int registerUpload, List<String> mediaIds, String topicId, String content, String dynamicType, String topicName, List<String> tags, String topicDesc){
        // Adds Constants.THIRD_PARTY_ID to the caller's arguments.
        NetworkDataApi.putDynamic(registerUpload, mediaIds, topicId, content, dynamicType, topicName, tags, topicDesc, Constants.THIRD_PARTY_ID,  this);
    }


    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        if("/upload/uploadAudio.gg".equals(url)){
            if(res.isSuccessful()){
                PutAudioDynamicResponse response = (PutAudioDynamicResponse) res;
                view.uploadDynamicResult(response);
            } else {
                view.uploadDynamicResultFailure();
            }
        } else if("/dynamic/putDynamic.gg".equals(url)) {
            // A negative error code shows the server message as a toast and triggers neither view
            // callback; isSuccessful is checked only when the code is not negative.
            if (res.getErrorCode() < 0) {
                UIUtils.showToast(res.getErrorMsg());
            }else if (res.isSuccessful()) {
                view.putDynamicSuccess();
            } else {
                view.putDynamicFailure();
            }
        }else if(url.equals("/dynamic/getTopicList.gg")){
            // The topic-list reply goes to the view without any success check.
            DynamicTopicListResponse response = (DynamicTopicListResponse) res;
            view.onLoadDynamicTopic(response);

        }
        // The parent result is returned whichever branch ran.
        return super.onSuccess(url, res);
    }


    @Override
    public boolean onFailure(String url, HttpException e) {
        if("/upload/uploadAudio.gg".equals(url)){
            view.uploadDynamicResultFailure();
        } else if("/dynamic/putDynamic.gg".equals(url)) {
            view.putDynamicFailure();
        }
        return super.onFailure(url, e);
    }
}
