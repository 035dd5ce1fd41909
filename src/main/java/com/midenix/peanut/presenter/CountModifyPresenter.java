/*
 * Changes the account password through the space model and reports the result to the view. The new
 * password is held in a field between request and reply. On a status-1 reply the view is told
 * first; the shared user object and user table are then updated on a pool thread, off the callback
 * thread.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ICountModifyView;

public class CountModifyPresenter extends Presenter {
	private ICountModifyView view;
	private ISpaceModel spaceModel;
	/**
	 * Kept so the background update can save the password once the server accepts it.
	 */
	private String newPassword;

	public CountModifyPresenter(ICountModifyView modifyView) {
		this.view = modifyView;
		spaceModel = new SpaceModelImpl();
	}

	public void updatePassword(String oldPsw, String newPsd) {// 调取网络接口更新密码
		this.newPassword = newPsd;
		spaceModel.updatePassword(oldPsw, newPsd, this);

	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
		boolean consume = super.onSuccess(tag, object);
		if (!consume) {
			// Error code -2 goes to the password-error callback; all other codes fall through to
			// the status check.
			switch (object.getErrorCode()) {
			case -2:
				if ("/space/updatePassword.gg".equals(tag)) {
					view.onModifyPswError();
				}
				break;
			default:
				if ("/space/updatePassword.gg".equals(tag)) {
					if (object instanceof CommonResponse) {
						if ((((CommonResponse) object).getStatus() == 1)) {
							view.onModifySuccess();
							// The task reads newPassword when it runs, so a later updatePassword
							// call made before then would make it save the newer value.
							ThreadManager.getLongPool().execute(new Runnable() {
								@Override
								public void run() {
									MyApplication
											.getInstance()
											.getUser_2()
											.setPassword(newPassword);
									PeanutContract.UserEntry.UpdatePassword(UIUtils
											.getContentResolver(), MyApplication
											.getInstance().getUser_2());
								}
							});

						} else {
							view.onModifyFail();
						}
					}

				} else {
					LogUtil.i(TAG, "the tag is not expected");
				}
			}

		}

		return true;

	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		// Every failure calls the same error callback, whatever the tag.
		view.onModifyError();
		LogUtil.i(TAG, "onFailure errorCode=" + error);
		return true;
	}

}
