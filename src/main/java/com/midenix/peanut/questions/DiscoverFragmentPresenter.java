/*
 * Sends discover-screen requests through NetworkDataApi with itself as the callback, then routes
 * each reply to the DiscoverFragmentView by its request path. Each branch checks the reply's
 * runtime type before casting, so a reply of an unexpected type for its path has no effect. The
 * history count falls back to 0 on a non-success status and on a network failure. A random-icon
 * reply that fails in either of those ways closes the progress dialog instead of reaching the
 * view.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.encounter.DiscoverFragmentView;
import com.midenix.peanut.encounter.HistoryCountResponse;
import com.midenix.peanut.encounter.TodayMeetCountResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetRandomUserIconResponse;
import com.midenix.peanut.model.response.InfiniteMeetResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;

public class DiscoverFragmentPresenter extends Presenter {
	private DiscoverFragmentView view;

	public DiscoverFragmentPresenter(DiscoverFragmentView view) {
		this.view = view;
	}

	public void getRandomUserIcon(int sex) {
		NetworkDataApi.getInstance().getRandomUserIcon(sex, this);
	}

	public void getHistoryCount() {
		NetworkDataApi.getInstance().getHistoryCount(0, this);
	}

	/**
	 * 动态话题获取
	 */
	public void getTopicList(int page) {
		NetworkDataApi.getInstance().getTopicDymamicList(this, page);
	}

	public void getTodayMeetCount() {
		NetworkDataApi.getInstance().getTodayMeetCount(this);
	}

	public void getTodaygroupMsgCount() {
		NetworkDataApi.getInstance().getTodaygroupMsgCount(this);
	}

	/**
	 * 取次数
	 */
	public void getDateSendCount(int count){
		// Unlike the other requests, this one goes through a static method of NetworkDataApi
		// rather than getInstance(), with the callback as first argument.
		NetworkDataApi.sendDateInvitation(this,count);
	}
	@Override
	public boolean onSuccess(String methodName, BaseResponse data) {
		// Path handling runs only when the base Presenter returns false for this reply; either way
		// the method returns the base result.
		if (!super.onSuccess(methodName, data)) {
			if ("/meet/getRandomUserIcon.gg".equals(methodName)) {
				if (data != null && data instanceof GetRandomUserIconResponse) {
					if (data.getStatus() == 1) {
						GetRandomUserIconResponse response = (GetRandomUserIconResponse) data;
						// The sex passed on is the field in the response, not the argument that
						// was given to getRandomUserIcon.
						view.getRandomUserIcon(response.getList(), response.sex);
					} else {
						DialogUtils.closeProgressFragment();
					}
				}

			} else if ("/meet/getHistoryCount.gg".equals(methodName)) {
				if (data != null && data instanceof HistoryCountResponse) {
					if (data.getStatus() == 1) {
						HistoryCountResponse response = (HistoryCountResponse) data;
						LogUtil.i("getRandomUserIcon", response.toString());
						view.showHistoryCount(response.count);
					} else {
						view.showHistoryCount(0);
					}
				}
			} else if (methodName.equals("/dynamic/getTopicList.gg")) {
				if (data != null && data instanceof DynamicTopicListResponse) {
					DynamicTopicListResponse response = (DynamicTopicListResponse) data;
					// The topic list is handed on without a status check, so the view receives
					// unsuccessful replies too.
					view.onLoadDynamicTopic(response);

				}

			} else if (methodName.equals("/meet/getTodayMeetCount.gg")) {
				if (data != null && data instanceof TodayMeetCountResponse) {
					TodayMeetCountResponse response = (TodayMeetCountResponse) data;
					if(response!=null){
						view.showTodayMeetCount(response.count);
					}
				}

			} else if (methodName.equals("/plugin/groupMsg/getTodaygroupMsgCount.gg")) {
				if (data != null && data instanceof TodayGroupMsgResponse) {
					TodayGroupMsgResponse response = (TodayGroupMsgResponse) data;
					view.showTodayGroupMsg(response.count);
				}

			}else if("/plugin/beautifulDate/getSendCount.gg".equals(methodName)){
				// This branch alone checks isSuccessful(); the icon and history branches test
				// getStatus() == 1, and the others test no status at all.
				if (data != null && data.isSuccessful() && data instanceof InfiniteMeetResponse) {
					InfiniteMeetResponse response = (InfiniteMeetResponse) data;
					view.sendDateCount(response.getBei(),response.getBalance());
				}
			}
		}
		return super.onSuccess(methodName, data);

	}

	@Override
	public boolean onFailure(String methodName, HttpException error) {
		// Only these three paths get local failure handling, and a failed topic load is just
		// logged; every path then goes to the base handler.
		if ("/meet/getHistoryCount.gg".equals(methodName)) {
			view.showHistoryCount(0);
		} else if ("/meet/getRandomUserIcon.gg".equals(methodName)) {
			DialogUtils.closeProgressFragment();
		} else if ("/dynamic/getTopicList.gg".equals(methodName)) {
			LogUtil.e("-alex,话题获取失败了");
		}
		return super.onFailure(methodName, error);
	}
}
