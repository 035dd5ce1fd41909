/*
 * Declares one method that receives a GetDynamicResponse from its caller.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetDynamicResponse;

public interface IGetDynamicView {
	public void getDynamicData(GetDynamicResponse response);
}
