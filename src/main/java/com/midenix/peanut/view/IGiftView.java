/*
 * Extends IListView typed to Gift, so refreshListView takes a List of Gift, and adds gift-sending
 * outcome callbacks.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.Gift;

public interface IGiftView extends IListView<Gift>{

	void onSendGiftFail();
	
	void onSendGiftSuccess();
	
	void onNoMoney();

    void onSendPairGiftSuccess();
}
