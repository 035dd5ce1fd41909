/*
 * Requests topic data for an IMyDynamicsView and hands each successful reply to the view method
 * that matches its path. When getListByTopicId fails, the view receives onLoadDynamicTopic(null)
 * before the base class handles the failure.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.IMyDynamicsView;

public class MyDynamicPresenter extends Presenter {

	private static final String	TAG	= MyDynamicPresenter.class.getSimpleName();
	private IMyDynamicsView view;

	public MyDynamicPresenter(IMyDynamicsView view) {
		this.view = view;
	}

	public void getTopicList(int typeId) {
		NetworkDataApi.getInstance().getTopicDymamicList(this, typeId);
	}

	public void getDefaultTopic(int topicId) {
		NetworkDataApi.getInstance().getListByTopicId(topicId, this);
	}

	public void getAllTopic(){
		NetworkDataApi.getAllTopic(this);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		// The view is called only when the base onSuccess returns false; unknown paths are
		// ignored.
		if (!super.onSuccess(path, response)) {
			if (path.equals("/dynamic/getTopicList.gg")) {
				DynamicTopicListResponse dynamicsResponse = (DynamicTopicListResponse) response;
				view.onLoadDynamicTopic(dynamicsResponse);
			} else if (path.equals("/dynamic/getListByTopicId.gg")) {
				DynamicTopicListResponse dynamicsResponse = (DynamicTopicListResponse) response;
				view.onLoadDefaultTopic(dynamicsResponse);
			}else if (path.equals("/topic/getAllTopic.gg")){
				GetTopicListNewResponse getTopicListNewResponse  = (GetTopicListNewResponse) response;
				view.onLoadAllTopic(getTopicListNewResponse);
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String path, HttpException error) {
		// This is the only path that tells the view about a failure; all other failures go only to
		// the base class.
		if (path.equals("/dynamic/getListByTopicId.gg")) {
			view.onLoadDynamicTopic(null);
		}
		return super.onFailure(path, error);
	}
}
