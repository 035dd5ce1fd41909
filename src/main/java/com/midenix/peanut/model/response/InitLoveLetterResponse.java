/*
 * Response for a fresh love letter, exposing its two text lists, video and voice media, and
 * release flag as public fields that callers read directly. It is Serializable, and toString lists
 * every field for logging.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.LoverLetterMedia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 全新情书
 */
public class InitLoveLetterResponse extends BaseResponse implements Serializable {

	public ArrayList<String> text1;
	public ArrayList<String> text2;
	public LoverLetterMedia videoText;
	public LoverLetterMedia voiceText;
    public int isRelease;

    @Override
    public String toString() {
        return "InitLoveLetterResponse{" +
                "text1=" + text1 +
                ", text2=" + text2 +
                ", videoText=" + videoText +
                ", voiceText=" + voiceText +
                ", isRelease=" + isRelease +
                '}';
    }
}
