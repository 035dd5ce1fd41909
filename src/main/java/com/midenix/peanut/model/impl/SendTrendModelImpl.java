/*
 * Posts a note either as plain text or as a media note, chosen by the shared static
 * Constants.mSelectedImage list.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.SendNotesRequest;
import com.midenix.peanut.model.response.SendNotesResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;

public class SendTrendModelImpl {
    public SendTrendModelImpl() {
    }

    public void sendTrend(String content,int source, NetWorkCallBack callBack) {
        // The branch depends on global state, so the selection must be filled or cleared before
        // this call. If mSelectedImage is null, this line throws.
        if (Constants.mSelectedImage.size() == 0) {// 发送纯文本
            SendNotesRequest sendNotesRequest = new SendNotesRequest();
            sendNotesRequest.setNote(content);
            sendNotesRequest.setFrom(source);
            NetworkDataApi.getInstance().sendNotes(sendNotesRequest, SendNotesResponse.class, callBack);
        } else {// 发送多媒体内容
            NetworkDataApi.sendPhotoNotes(content,source, callBack);
        }
    }
}
