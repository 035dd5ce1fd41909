/*
 * Reply adding an operation status, a message and one LoverLetterBean.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class GetLoverLetterResponse extends BaseResponse {


    public int opStatus;
    public String message;
    public LoverLetterBean loveLetterBean;
}
