/*
 * Lists the callbacks a date home screen implements to receive request results. Six requests each
 * have a success and a failure method, and only the respond failure carries the server response.
 */
package com.midenix.peanut.date;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.date.response.GetBeautifulDateIndexResponse;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;

public interface DateHomeView {

	public void getCountdownSuccess(GetCountdownResponse response);

	public void getCountdownFailure();

	public void getBeautifulDateIndexSuccess(
			GetBeautifulDateIndexResponse response);

	public void getBeautifulDateIndexFailure();

	public void likeBeautifulDateSuccess();

	public void likeBeautifulDateFailure();

	public void responseBeautifulDateSuccess();

	public void responseBeautifulDateFailure(BaseResponse baseResponse);

	public void getNewDateCountSuccess(GetNewDateCountResponse response);

	public void getNewDateCountFailure();

	/**
	 * History results reuse the same response type as the index.
	 */
	public void getMyBeautifulDateHistorySuccess(
			GetBeautifulDateIndexResponse response);

	public void getMyBeautifulDateHistoryFailure();

	/**
	 * The one method outside the success/failure pairs; it takes a date count and a type code.
	 */
	public void sendDateCount(int countDate, int type);

}
