/*
 * Response that adds a single integer count to BaseResponse.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class TodayGroupMsgResponse extends BaseResponse {
	public int count;
}
