/*
 * Forwards a dynamic-list request (id, page, cid) to GetDynamicImpl with itself as the callback.
 * Any GetDynamicResponse is passed to the view whatever its tag, and the base class's onSuccess
 * then decides the return value.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.IGetDynamicModel;
import com.midenix.peanut.model.impl.GetDynamicImpl;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.view.IGetDynamicView;

public class GetDynamicPresenter extends Presenter {
	private IGetDynamicView view;
	private IGetDynamicModel model;
	public GetDynamicPresenter(IGetDynamicView view) {
		this.view = view;
		this.model = new GetDynamicImpl();
	}
	public void getDynamic(long id, int page, int cid){
		model.getDynamic(id, page, cid, this);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		if (object instanceof GetDynamicResponse) {
			GetDynamicResponse response = (GetDynamicResponse) object;
			view.getDynamicData(response);
		}
		return super.onSuccess(tag, object);
	}

}
