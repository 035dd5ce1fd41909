/*
 * Response for the history-count path. The presenter reads count and raises it to at least 1, and
 * toString supports logging.
 */
package com.midenix.peanut.encounter;

import com.dalmerel.model.response.BaseResponse;

public class HistoryCountResponse extends BaseResponse {

	public int count, sex;

	@Override
	public String toString() {
		return "HistoryCountResponse{" +
				"count=" + count +
				", sex=" + sex +
				'}';
	}
}
