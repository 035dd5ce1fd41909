/*
 * BaseResponse subclass adding one public int field, hasFreeTime, with no accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class SomebodyToLoveResponse extends BaseResponse {
    public int hasFreeTime;
}
