/*
 * Response that carries one long specialTime, with a toString that prints it.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

public class SpecialTimeResponse extends BaseResponse {

	public long specialTime;

	@Override
	public String toString() {
		return "SpecialTimeResponse{" +
				"specialTime=" + specialTime +
				'}';
	}
}
