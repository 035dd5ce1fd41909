/*
 * Extends BaseResponse with one public int isRelease and no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class FemaleHasLetterReponse extends BaseResponse {
    public int isRelease;
}
