/*
 * Base callback for the app's network requests. It turns common server error codes and HTTP
 * failures into toasts and tells subclasses whether the reply was already handled. Subclasses call
 * super first and return early on true; false means they should keep processing.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;

public abstract class Presenter implements NetWorkCallBack<BaseResponse> {
   
	/**
	 * Takes the runtime subclass name, so log lines show the concrete presenter.
	 */
	protected final String TAG = getClass().getSimpleName();

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		// Codes -500, -99 and -995 are consumed (true). -39 and -35 toast but return false, so the
		// subclass still sees them. A null reply toasts a server error and is consumed.
		if (null != response) {
			switch (response.getErrorCode()) {
			case -500:
				showToast(response.getErrorMsg());
				return true;
			case -99:
				return true;
			case -39:
				showToast("内容含有非法字符");
				return false;
			case -35:
				showToast("有敏感词,请重新输入");
				return false;
			case -995:
				showToast(response.getErrorMsg());
				return true;
			default:
				return false;
			}
		}
		showToast(UIUtils.getString(R.string.server_error));
		return true;
	}

	@Override
	public boolean onStart(String tag) {
		return false;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		// A 404 toasts yet returns false, like code 1 and unlisted codes; only 500 is reported as
		// handled.
		if (e.code == 1) {
			return false;
		} else if (e.code == 500) {
			if (LogUtil.DEBUG) {
				showToast(UIUtils.getString(R.string.server_error_500) + tag);
			} else {
				showToast(UIUtils.getString(R.string.server_error_500));
			}
			return true;
		} else if (e.code == 404) {
			if (LogUtil.DEBUG) {
				showToast(UIUtils.getString(R.string.server_error_404) + tag);
			} else {
				showToast(UIUtils.getString(R.string.server_error_404));
			}
		}

		return false;
	}

	@Override
	public boolean onLoading(String tag, long count, long current, boolean isUploading) {
		return false;
	}
	
	void showToast(String text){
		UIUtils.showToastSafe(text);
	}
}
