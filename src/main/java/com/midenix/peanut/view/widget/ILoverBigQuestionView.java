/*
 * Callbacks for a love question load that succeeds or fails, and for handling a result position.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.model.response.LoveQuestionResponse;

public interface ILoverBigQuestionView {

	void onGetLoverQusetionSuccess(LoveQuestionResponse response);
	
	void onGetLoverQusetionFail();

	void onHandleResult(int position);

}
