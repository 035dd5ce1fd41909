/*
 * Declares nine no-argument click handlers plus a callback receiving GetMedalListResponse and one
 * for its failure; ISpaceView declares refreshGetMedalList with the same parameter type.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetMedalListResponse;

public interface ISpaceMedalView {

	void clickForVerification();

	void onClickFind();

	void onClickLookTopic();

	void onClickSendNotes();

	void onClickSendTopic();

	void onClickToEditUserInfo();

	void onClickToQA();

	void onClickToScore();

	void onClickToVideoVerify();


	void refreshGetMedalList(GetMedalListResponse medalListResponse);

	void onGetMedalListFail();

}
