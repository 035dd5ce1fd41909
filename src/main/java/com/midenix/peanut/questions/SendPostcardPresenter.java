/*
 * Submits a question together with a GeneralSendBean through LoverLetterModelImpl, then turns the
 * server's reply into dialog, toast and activity changes on the view. sendMedia shows the progress
 * dialog and waits one second. It then hands the request to the model, with this presenter as the
 * callback. onSuccess and onFailure act only on the generalSend URL and leave every other URL to
 * the base presenter.
 */
package com.midenix.peanut.questions;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;

public class SendPostcardPresenter extends Presenter {
	private ISendPostcardView view;
	private LoverLetterModelImpl model;

	public SendPostcardPresenter(ISendPostcardView view) {
		this.view = view;
		model = new LoverLetterModelImpl();
	}
	/**
	 * 提交问题和照片接口
	 * @param text
	 * @param sendBean
	 */
	public void sendMedia(final String text, final GeneralSendBean sendBean) {
		// The dialog is opened before the 1000 ms delay. The reply handlers below close it on each
		// send outcome they recognise.
		view.showDialog();
		UIUtils.postDelayed(new Runnable() {

			@Override
			public void run() {
				model.sendQuestion(text,sendBean,SendPostcardPresenter.this);
			}
		}, 1000);
	}
	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		// The reply is handled here only when the base presenter did not already consume it.
		// Either way the method returns true.
		if (!super.onSuccess(url, response)) {
			if (url.equals("/plugin/groupMsg/generalSend.gg")) {
				if (response instanceof GeneralSendResponse) {
					// A negative error code shows the server's own message. Otherwise status 1
					// counts as a successful send, and any other status shows a failure toast.
					if (response.getErrorCode() < 0) {
						UIUtils.showToast(response.getErrorMsg());
						view.hideDialog();
					} else {
						GeneralSendResponse result = (GeneralSendResponse) response;
						if (result.getStatus() == 1) {
							LogUtil.e("sendResonse",result.toString());
							view.hideDialog();
							view.finishActivity();
							Constants.QUESTION_DOT_COUNT = -1;
							UIUtils.showToast("已分享，有人回应会出现在信箱哦！");
						} else {
							view.hideDialog();
							UIUtils.showToast("发送失败");
						}
					}
				}
			} 
		}
		return true;
	}
	
	@Override
	public boolean onFailure(String url, HttpException error) {
		// A network failure on the send URL shows a failure toast and closes the dialog before the
		// base presenter receives the error.
		if (url.equals("/plugin/groupMsg/generalSend.gg")) {
			UIUtils.showToast("发送失败");
			view.hideDialog();
		}
		return super.onFailure(url, error);
	}
}
