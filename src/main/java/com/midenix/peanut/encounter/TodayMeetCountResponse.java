/*
 * Extends BaseResponse with a single public int count, which stays 0 until assigned.
 */
package com.midenix.peanut.encounter;

import com.dalmerel.model.response.BaseResponse;

public class TodayMeetCountResponse extends BaseResponse {
	public int count;
}
