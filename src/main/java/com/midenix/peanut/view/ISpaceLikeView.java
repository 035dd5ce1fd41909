/*
 * Declares callbacks for two collect lists, each with its own refresh, empty and server-error
 * callback, plus click handlers taking a CollectView and outcomes for collecting and cancelling a
 * collect.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.CollectView;

import java.util.List;

public interface ISpaceLikeView {
	/**
	 * refreshMeCollect and refreshCollectMe share the List of CollectView type, so only the method
	 * name tells which list is delivered.
	 */
	public void refreshMeCollect(List<CollectView> meCollect);
	public void refreshCollectMe(List<CollectView> collectMe);

	public void onGetCollectMeNULL();
	public void onGetCollectMeServerError();
	public void onGetMeCollectNULL();
	public void onGetMeCollectServerError();
	public void onClickLike(CollectView collectView);
	public void onClickCancleLike(CollectView collectView);
	public void onCollectedAready();
	public void onCollectSuccess();
	public void onCollectFail();
	void onCancleCollectFail();
	void onCancleCollectSuccess();
}
