package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserSendGiftView;

import java.util.List;

public interface ISpaceGiftView {

	/**
	 * gifts and groupedGifts share one element type, so the compiler cannot catch the two lists being
	 * passed in swapped order.
	 */
	public void refreshUserReceiveGiftView(List<UserReceiveGiftView> gifts, List<UserReceiveGiftView> groupedGifts, int totalCount);

	public void onGetUserReceiveGiftViewFail();

	void refreshUserSendGiftView(List<UserSendGiftView> gifts);

	void onGetUserSendGiftViewFail();

	void onReceivedGiftListNull();

	void onSendedGiftListNull();

}
