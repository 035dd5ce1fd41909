/*
 * Result of an audio upload, returning an audioId and a fileLocation as Strings through plain
 * accessors. Either one is null if the server omits it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * 上传音频接口回复
 */
public class PutAudioSignResponse extends BaseResponse {

    private String audioId;
    private String fileLocation;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }
}
