/*
 * Carries the LLVideoBean returned after a video upload as a public field with no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.LLVideoBean;

/**
 * 录制情书视频
 */
public class LLPutVideoResponse extends BaseResponse {

    public LLVideoBean vedioBean;

}
