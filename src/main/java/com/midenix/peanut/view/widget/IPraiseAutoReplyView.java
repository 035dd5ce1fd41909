/*
 * Three callbacks for an auto request: success, a have-none case, and failure.
 */
package com.midenix.peanut.view.widget;

public interface IPraiseAutoReplyView {
	
	void onAuthAutoSuccess();
	
	void onAuthAutoIfHaveNo();
	
	void onAuthAutoFail();

}
