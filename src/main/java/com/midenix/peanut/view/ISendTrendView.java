/*
 * getTrend is the only value-returning method; the rest are void toast, start and result
 * callbacks.
 */
package com.midenix.peanut.view;

public interface ISendTrendView {
	String getTrend();
		
	void showToast(String toast);
	
	void startSend();
	
	void onSendTrendSuccess();
	void onSendTrendFail();
}
