/*
 * Shows and updates the current user's tags. findUserTagList first uses the tag list on the
 * application's cached user view. It requests the list from SpaceModelImpl only when none is
 * cached, so the view is refreshed either right away or when the reply arrives. A tag update
 * reports success only for a CommonResponse with status 1, and only an HTTP 500 on the update path
 * reaches the view as a server error.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.bean.UserTagView;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetUserTagListResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ITagsetView;

import java.util.List;

public class TagsetPresenter extends Presenter {
	
	
	private ISpaceModel spaceModel;
	
	/**
	 * 我的标签View
	 */
	private ITagsetView tagsetView;
	
	public TagsetPresenter(ITagsetView tagsetView){
		this.spaceModel = new SpaceModelImpl();
		this.tagsetView = tagsetView;
	}
	
	public void findUserTagList(){
		List<UserTagView> list = null;
		// A missing cached user view and a null tag list both lead to a network fetch. An empty
		// but non-null list is shown as it is, with no request.
		if(MyApplication.getInstance().getUserView()!=null){
			list = MyApplication.getInstance().getUserView().getUserTagViewList();
		}
		if(list==null){
			spaceModel.getUserTagList(this);
		}else{
			tagsetView.refreshTagList(list);
		}
		
	}
	
	public void updateUserTag(List<UserTagView> mlist){
		spaceModel.updateUserTag(mlist, this);
	}
	
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag="+ tag +"  object="+object);
		boolean isSuper = super.onSuccess(tag, object);
		if (isSuper) {
			return true;
		}
		// Status 1 means the update succeeded and any other status reports failure. A reply of
		// another type gets no callback.
		if("/space/updateUserTag.gg".equals(tag)){//更新用户标签
			if (object instanceof CommonResponse) {
				CommonResponse res = (CommonResponse) object;
				if (res.getStatus() == 1) {
					tagsetView.onUpdateUserTagSuccess();
				}else {
					tagsetView.onUpdateUserTagFail();
				}
			}
		}else if("/space/getUserTagList.gg".equals(tag)){//获取用户标签列表
			if (object instanceof GetUserTagListResponse) {
				GetUserTagListResponse res = (GetUserTagListResponse) object;
				tagsetView.refreshTagList(res.getUserTagViewList());
			}
		}else {
			LogUtil.i(TAG, "the tag is not expected");
		}
		return true;
	}
	
	@Override
	public boolean onFailure(String tag,HttpException error) {
		// Only HTTP 500 on the update path is reported. Every other code, and any failed tag-list
		// fetch, returns true with no view callback.
		switch (error.code) {
		case 500:
			if("/space/updateUserTag.gg".equals(tag)){//更新用户标签
				tagsetView.onUpdateUserTagServerError();
			}
			break;
		default:
			break;
		}
		return true;
	}
	 
}
