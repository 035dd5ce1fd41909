/*
 * Extends BaseResponse with one public question string and no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class DatingBarGetQaResponse extends BaseResponse {

  public String question;
}
