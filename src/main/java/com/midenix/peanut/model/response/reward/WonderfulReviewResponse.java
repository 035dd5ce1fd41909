/*
 * Holds a HiBoyPush whose video and audio arrive as JSON strings; the getter parses both with Gson
 * into VideoBean and AudioBean and stores them back on the object.
 */
package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.google.gson.Gson;
import com.midenix.peanut.model.bean.HiBoyPush;

public class WonderfulReviewResponse extends BaseResponse {

    private HiBoyPush hiBoyPush;

    /**
     * Reparses on every call with a new Gson, and requires hiBoyPush to be non-null.
     */
    public HiBoyPush getHiBoyPush() {
        Gson gson = new Gson();
        HiBoyPush.VideoBean videoBean = gson.fromJson(hiBoyPush.getVideo(), HiBoyPush.VideoBean.class);
        hiBoyPush.setVideoBean(videoBean);
        HiBoyPush.AudioBean audioBean = gson.fromJson(hiBoyPush.getAudio(), HiBoyPush.AudioBean.class);
        hiBoyPush.setAudioBean(audioBean);
        return hiBoyPush;
    }

    public void setHiBoyPush(HiBoyPush hiBoyPush) {
        this.hiBoyPush = hiBoyPush;
    }

}
