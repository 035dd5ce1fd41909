/*
 * Response exposing an int opStatus, a message string and a LoverLetterBean as public fields with
 * no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.LoverLetterBean;

public class GetLoverLetterResponse extends BaseResponse{
	public int opStatus;
	public String message;
	public LoverLetterBean loveLetterBean;
}
