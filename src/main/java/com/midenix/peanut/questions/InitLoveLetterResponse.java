/*
 * Serializable BaseResponse holding two string lists, video and voice LoverLetterMedia entries,
 * and an isRelease value stored as an int. IPostcardFragment.hasLetter receives it. toString
 * prints every field declared here.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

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
