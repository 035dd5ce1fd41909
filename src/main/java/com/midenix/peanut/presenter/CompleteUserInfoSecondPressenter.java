/*
 * Sends the second profile-setup step. The view builds the request, the activity adds longitude
 * and latitude, and the model sends it. On a status-1 reply the shared user is written to the user
 * table, the user provider reloads, a welcome presenter fetches user terms, and the view moves on.
 * A photo-notes reply clears the global selected-image list and reloads the provider. Failed saves
 * and network failures re-enable the submit button so the user can try again.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.model.ICompleteUserInfoSecondModel;
import com.midenix.peanut.model.impl.CompleteUserInfoSecondModeImpl;
import com.midenix.peanut.model.request.CompleteUserInfoRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.ICompleteUserInfoSecondView;
import com.midenix.peanut.view.activityimpl.CompleteUserInfoSecondActivity;

/**
 * 完善用户信息
 * 
 */

public class CompleteUserInfoSecondPressenter extends Presenter {

	private ICompleteUserInfoSecondModel model;
	private ICompleteUserInfoSecondView view;

	/**
	 * Built with a null view and used only to call getUserTerm after a successful save.
	 */
	private WelecomPrestener welcomePresenter;

	public CompleteUserInfoSecondPressenter(
			ICompleteUserInfoSecondView completeUserInfoTwoView) {
		this.view = completeUserInfoTwoView;
		model = new CompleteUserInfoSecondModeImpl();
		welcomePresenter = new WelecomPrestener(null);
	}

	/**
	 * 提交用户资料
	 */
	public void completeUserInfo() {

		CompleteUserInfoRequest rq = view.getUserInfo();

		// A null request means the view found required fields missing; nothing is sent.
		if (rq != null) {

			// Requires the view to be a CompleteUserInfoSecondActivity, which supplies the
			// location.
			rq.setLongitude(((CompleteUserInfoSecondActivity) view)
					.getLongitude());
			rq.setLatitude(((CompleteUserInfoSecondActivity) view)
					.getLatitude());
			model.CompleteUserInfo(rq, this);

		} else {// 错误提示 信息不全
			view.showToast("用户资料项必须填");
		}

	}

	@Override
	public boolean onStart(String url) {

		// Only the profile request opens the dialog, but success and failure close it for every
		// path.
		if (url == "/user/perfectInfo.gg") {
			DialogUtils.showProgressFragment(null,
					((CompleteUserInfoSecondActivity) view)
							.getSupportFragmentManager());
		}
		return true;
	}

	@Override
	public boolean onSuccess(String url, BaseResponse responseObj) {

		DialogUtils.closeProgressFragment();
		boolean consume = super.onSuccess(url, responseObj);
		if (!consume) {
			if (url == "/user/perfectInfo.gg") {// 完善用户资料

				if (responseObj instanceof CommonResponse) {

					CommonResponse response = (CommonResponse) responseObj;

					if (response.getStatus() == 1) {

						PeanutContract.UserEntry
								.UpdateUserInfoSecond(MyApplication
										.getInstance().getContentResolver(),
										MyApplication.getInstance().getUser_2());
						UserProvider.getInstance().load();
						welcomePresenter.getUserTerm();
						view.moveToNext();
						
					} else {

						view.showToast("保存资料失败");
						// Re-enables the submit button so the user can resubmit after a failed
						// save.
						view.setComBtnClickable();

					}
				}

			} else if (url == "/recommend/sendPhotoNotes.gg") {

				Constants.mSelectedImage.clear();

				UserProvider.getInstance().load();

			}
		}

		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {

		DialogUtils.closeProgressFragment();
		super.onFailure(url, error);
		// The view is checked for null only here; the other methods use it directly.
		if (view != null) {
			view.setComBtnClickable();
		}
		return true;
	}

	@Override
	final void showToast(String toast) {
		view.showToast(toast);
	}

}
