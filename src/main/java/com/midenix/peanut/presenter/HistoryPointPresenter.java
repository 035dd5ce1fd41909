/*
 * Requests the point history list with itself as the callback. A GetPointHistoryList reply under
 * /point/getPointHistoryList.gg goes to the view's fillData, other replies are ignored, and
 * onSuccess returns true without calling the base class.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.response.GetPointHistoryList;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.HistoryPointView;

public class HistoryPointPresenter extends Presenter {
	private HistoryPointView view;
	public HistoryPointPresenter(HistoryPointView view) {
		this.view = view;
	}
	public void getHistoryPoint(){
		NetworkDataApi.getInstance().getPointHistoryList(this);
	}
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {

		if ("/point/getPointHistoryList.gg".equals(tag)) {
			if (object instanceof GetPointHistoryList) {
				GetPointHistoryList response = (GetPointHistoryList) object;
				view.fillData(response);
			}
		}
		
		return true;
	}
	

}
