/*
 * Pairs a getter returning a CompleteUserInfoRequest with toast, navigation and button-enabling
 * callbacks.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.request.CompleteUserInfoRequest;

public interface ICompleteUserInfoSecondView {

	void showToast(String content);

	CompleteUserInfoRequest getUserInfo();

	void moveToNext();

	void setComBtnClickable();
}
