/*
 * Drives a phone-binding screen. getCode asks the model to send a verification code, and
 * bindleCode submits the phone number, login type and code. The model reports back through this
 * presenter's callbacks: a progress dialog opens when a request starts and closes when it succeeds
 * or fails. The static bindingMode flag decides whether a status-1 reply from the bind URL
 * finishes a binding or is handled as a code reply.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.impl.AccountBindleModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IAccountBindleView;
import com.midenix.peanut.view.activityimpl.AccountBindleActivity;

public class AccountBindlePresenter extends Presenter {
	private AccountBindleModelImpl model;
	private IAccountBindleView view;
	private String phoneNumber;
	/**
	 * The flag is static, so all instances share it. getCode clears it and bindleCode sets it, and
	 * the last of these calls picks the branch taken in onSuccess.
	 */
	private static boolean bindingMode = false;//绑定模式为true，发送短信模式为false;

	public AccountBindlePresenter(IAccountBindleView view) {
		this.view = view;
		model = new AccountBindleModelImpl();
	}

	public void getCode(String phoneNumber) {
		bindingMode = false;
		if (model != null && view != null) {
			if (!StringUtil.isEmpty(phoneNumber)) {
				model.getCode(phoneNumber, this);
			} else {
				view.showToast("请输入正确的电话号码");
			}
		}
	}

	public void bindleCode(String phoneNumber, int loginType, String code) {
		bindingMode = true;
		if (model != null && !StringUtil.isEmpty(phoneNumber) && !StringUtil.isEmpty(code)) {
			model.bindle(phoneNumber, loginType, code, this);
			// The number is kept so that onSuccess can write it to the cached user. If either
			// argument is empty, nothing is sent and the field keeps its old value.
			this.phoneNumber = phoneNumber;
		}
	}

	@Override
	public boolean onStart(String url) {
		// The view must be an AccountBindleActivity, or this cast throws when a request starts.
		DialogUtils.showProgressFragment(null, ((AccountBindleActivity) view).getSupportFragmentManager());
		return super.onStart(url);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		if (!super.onSuccess(url, response)) {
			if ("/user/backPasswordValidate.gg".equals(url)) {
				if (response instanceof CommonResponse) {
					handleCodeResponse((CommonResponse) response);
				}
			} else if ("/user/bandPhone.gg".equals(url)) {
				if (response instanceof CommonResponse) {
					CommonResponse response2 = (CommonResponse) response;
					LogUtil.i(TAG, response2.getStatus() + "");

					if (response2.getStatus() == 1) {//绑定成功
						if (bindingMode) {
							if (view != null) {
								view.bindleSuccess();
								// The number is set on the in-memory user before the whole user
								// record is inserted, so the stored row carries it.
								MyApplication.getInstance().getUser_2().setMobileNo(phoneNumber);
								PeanutContract.UserEntry.insertUser(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getUser_2());
							}
						} else {
							handleCodeResponse(response2);
						}
					} else if (response2.getStatus() == 0) {
						UIUtils.showToastSafe("绑定失败");
					} else if (response2.getStatus() == -1) {
						UIUtils.showToastSafe("验证码错误");
					} else if (response2.getStatus() == -2) {
						UIUtils.showToastSafe("手机号已绑定");
					}
				}
			}
		}
		return true;
	}

	private void handleCodeResponse(CommonResponse response) {
		// Error code -6 shows the server's message and re-enables the get-code button. Any other
		// code starts the countdown.
		if (response.getErrorCode() == -6) {
			view.showToast(response.getErrorMsg());
			view.resetGetCodeBtn();
		} else {
			view.showCountDown();
			LogUtil.i(TAG, "put the token and id into cache");
		}
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		DialogUtils.closeProgressFragment();
		return super.onFailure(url, error);
	}
}
