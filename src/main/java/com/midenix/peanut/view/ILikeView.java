/*
 * Declares a setter taking a LikeListAdapter, paired refresh start and stop calls, and a toast
 * message callback.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.adapter.LikeListAdapter;

public interface ILikeView {
	public void setAdapterF(LikeListAdapter likeListAdapter);
	public void stopRefreshUI();
	public void startRefreshUI();

	public void showToast(String message);
}
