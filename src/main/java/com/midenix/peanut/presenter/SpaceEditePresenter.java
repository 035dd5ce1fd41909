/*
 * Updates the user's signature and nickname through SpaceModelImpl and reports the outcomes to the
 * edit view. Replies are routed by request path. Error code -35 on the user-info path is reported
 * as a sensitive word; otherwise a CommonResponse with status 1 means success. Any transport
 * failure goes to the signature error callbacks, split into a server error for HTTP 500 and 502
 * and a general error for every other code.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISpaceEditView;

public class SpaceEditePresenter extends Presenter {

	private ISpaceModel spaceModel;
	
	private ISpaceEditView spaceEditView;
	
	
	public SpaceEditePresenter(ISpaceEditView spaceEditView) {
		this.spaceModel = new SpaceModelImpl();
		this.spaceEditView = spaceEditView;
	}
	/**
	 * 更新个性签名
	 * @param userSign
	 */
	public void updateUserSign(String userSign){
		spaceModel.updateUserSign(userSign, this);
	}
	
	public void updateUserNickName(String nickName){
		// Only the nickname is filled in, and every other argument is 0 or null. The success
		// handler treats replies on the /space/updateUserInfo.gg path as nickname results.
		spaceModel.updateUserInfo(nickName, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, this);
	}
	
	
	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag="+ tag +"  object="+object);
		boolean isSuper = super.onSuccess(tag, object);
		// When the base presenter has already handled the reply, nothing more is done here.
		if (isSuper) {
			return true;
		}
		switch (object.getErrorCode()) {
		case -35://敏感词校验不合法
			if("/space/updateUserInfo.gg".equals(tag)){
				spaceEditView.onSensitiveWword();
			}
			break;
		default:
			if ("/space/updateUserSign.gg".equals(tag) && object instanceof CommonResponse) {
				CommonResponse res = (CommonResponse) object;
				if (res.getStatus() == 1) {
					spaceEditView.onUpdateUserSignSuccess();
				}else {
					spaceEditView.onUpdateUserSignFail();
				}
			}
			if("/space/updateUserInfo.gg".equals(tag)){
				if(object instanceof CommonResponse){
					CommonResponse res = (CommonResponse) object;
					// Status 1 is the only success value; any other status, for example 0, reports
					// a nickname error.
					if(res.getStatus() == 1){
						spaceEditView.onUpdateUserNickNameSuccess();
					}else {
						spaceEditView.onUpdateUserNickNameError();
					}
				}
			}else {
				LogUtil.i(TAG, "the tag is not expected");
			}
			break;
		}
		return true;
	}
	
	@Override
	public boolean onFailure(String tag, HttpException error) {
		// The tag is not looked at, so a failed nickname update is also reported through the
		// signature callbacks.
		switch (error.code) {
		case 500:
		case 502:
			spaceEditView.onUpdateUserSignServerError();
			break;
		default:
			spaceEditView.onUpdateUserSignError();
			break;
		}
		
		LogUtil.i(TAG, "onFailure errorCode="+error);
		return true;
	}
}
