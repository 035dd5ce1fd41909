/*
 * Covers three password-recovery flows: asking for a verification code for the view's phone,
 * resetting the password with phone, password and code through the model, and setting the password
 * by phone through NetworkDataApi. Each flow checks the view's input first and stops with a toast
 * at the first failed check. Replies are routed by path after the base Presenter has declined
 * them. A successful reset or set starts auto-login.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.IFindPasswordSecondModel;
import com.midenix.peanut.model.impl.FindPasswordSecondModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.RegisterResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFindPasswordSecondView;

/**
 * 找回密码
 * 
 */

public class FindPasswordSecondPresenter extends Presenter {

	private IFindPasswordSecondModel model;
	private IFindPasswordSecondView view;

	public FindPasswordSecondPresenter(
			IFindPasswordSecondView findPasswordSecondView) {
		this.view = findPasswordSecondView;
		model = new FindPasswordSecondModelImpl();
	}

	/**
	 * 获取验证码
	 */
	public void getCode() {
		String phone = view.getPhone();
		if (!StringUtil.isEmpty(phone)) {
			model.getCode(phone, this);
			// The countdown starts once the request is handed off, before any reply arrives.
			view.showCountDown();
		} else {
			view.showToast("电话不能为空");
		}
	}
	
	/**
	 * 通过手机号修改密码
	 */
	public void backSetPassword(){
		String phone = view.getPhone();
		String pwd = view.getPwd();
		String code = view.getCode();
		
		// Checks run in order; the first one that fails shows its toast and returns without
		// sending anything.
		if (StringUtils.isEmpty(phone)) {
			view.showToast("电话不能为空");
			return;
		}
		if (!ToolsUtil.checkMobile(phone)) {
			view.showToast("电话格式不正确");
			return;
		}
		
		if (StringUtils.isEmpty(pwd)) {
			view.showToast("密码不能为空");
			return;
		}
		
		if (!pwd.equals(code)) {
			view.showToast("密码不一致");
			return;
		}
		
		NetworkDataApi.backSetPassword(pwd, phone,this);
		
	}

	/**
	 * 重置密码
	 */
	public void resetPwd() {

		String phone = view.getPhone();
		String pwd = view.getPwd();
		String code = view.getCode();

		// An empty phone returns silently with no toast, unlike the other checks.
		if (StringUtil.isEmpty(phone)) {

			return;

		}

		if (StringUtil.isEmpty(pwd)) {

			view.showToast("密码不能空");

			return;

		}

		if (StringUtil.isEmpty(code)) {

			view.showToast("验证码不能空");

			return;

		}

		if (!StringUtil.isEmpty(phone)) {
			model.resetPwd(phone, pwd, code, this);
		}

	}

	@Override
	public boolean onStart(String url) {
		
		return true;
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse objArr) {
		boolean consume = super.onSuccess(tag, objArr);

		if (!consume) {
			// A code reply is matched but not acted on.
			if (tag == "/user/validate.gg") {// 获取验证码

				if (objArr instanceof RegisterResponse) {

				}

			} else if (tag.equals("/user/resetPassword.gg")) {// 重置密码成功

				if (objArr instanceof CommonResponse) {
					CommonResponse response = (CommonResponse) objArr;
					if (response.getStatus() == 1) {
						view.startAutoLogin();
					} else {
						// Only error code -8 shows the server's message; other non-1 statuses show
						// nothing.
						if (response.getErrorCode() == -8) {
							view.showToast(response.getErrorMsg());
						}
					}
				}
			} else if ("/user/backSetPassword.gg".equals(tag)) {//通过电话号修改密码
				// A failed set shows the server's error message directly.
				if (objArr.isSuccessful()) {
					view.startAutoLogin();
				}else {
					view.showToast(objArr.getErrorMsg());
				}
			}
		}

		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {

		super.onFailure(tag, error);

		return true;
	}

	/**
	 * Routes toasts raised by the base Presenter to this screen's view.
	 */
	@Override
	final void showToast(String toast) {
		view.showToast(toast);
	}

}
