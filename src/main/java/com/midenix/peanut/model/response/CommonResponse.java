/*
 * Gives BaseResponse a concrete type with no added fields.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class CommonResponse extends BaseResponse {
}
