/*
 * Declares no members, so it behaves exactly as BaseResponse.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class UpLoadIconResponse extends BaseResponse {
}
