/*
 * Requests a verification code for resetting a password. It accepts only a non-empty 11-character
 * phone number and moves the view on when the server replies with status 1.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.impl.FindPwdModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IFindPwdView;

public class FindPwdPresenter extends Presenter {
	private IFindPwdView view;
	private FindPwdModelImpl model;
	
	public FindPwdPresenter(IFindPwdView view){
		this.view = view;
		this.model = new FindPwdModelImpl();
	}
	/**
	 * 获取验证码
	 */
	public void getCode(){
		// Quietly does nothing if the view or model is missing.
		if(view==null ||model==null){
			return;
		} 
		
		String phone = view.getPhone();
		// Only the length is checked here, so any 11 characters pass.
		if(!StringUtil.isEmpty(phone)&&phone.length()==11){
			model.getCodeForResetPwd(phone, this);
		}else{
			view.showToast("电话号码格式不正确");
		}
	}
	
	
	@Override
	public boolean onStart(String url) {
		super.onStart(url);
		return true;
	}
	@Override
	public boolean onSuccess(String tag, BaseResponse objArr) {

		boolean consume = super.onSuccess(tag, objArr);

		if (!consume) {
			if(tag.equals("/user/backPasswordValidate.gg")){
				if(objArr!=null){
					CommonResponse response = (CommonResponse)objArr;
					// Error code -992 shows the server's message and is checked before the status;
					// any other non-1 status shows a generic toast.
					if (response.getErrorCode() == -992) {
						view.showToast(response.getErrorMsg());
					}else if(response.getStatus()==1){
						view.goNext();
					}else{
						view.showToast("获取验证码失败");
					}
				}
			}
		}

		return true;
	}

}
