/*
 * One boolean telling whether saying hi is allowed; the setter's parameter name differs but sets
 * this same field.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class IsCanSayHiResponse extends BaseResponse {
	private boolean isCanSayHi;

	public boolean isIsCanSayHi() {
		return isCanSayHi;
	}

	public void setIsCanSayHi(boolean isOnSayHi) {
		this.isCanSayHi = isOnSayHi;
	}
}
