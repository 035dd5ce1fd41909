/*
 * One integer, h5QaOn, read through plain accessors; nothing here maps its values to shown or
 * hidden.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 *	是否展示问卷入口
 */
public class QuestionnaireResponse extends BaseResponse {

    private int h5QaOn;

    public int getH5QaOn() {
        return h5QaOn;
    }

    public void setH5QaOn(int h5QaOn) {
        this.h5QaOn = h5QaOn;
    }
}
