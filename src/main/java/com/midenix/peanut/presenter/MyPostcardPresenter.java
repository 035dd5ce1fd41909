/*
 * Loads the user's own letter through MyPostcardModelImpl, then tells the view to show either the
 * letter or an empty state. Failures are logged and passed on to the base class.
 */
package com.midenix.peanut.presenter;

import android.util.Log;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.MyPostcardModelImpl;
import com.midenix.peanut.model.response.PostcardResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IMyPostcardView;

import java.util.ArrayList;
import java.util.List;

public class MyPostcardPresenter extends Presenter {

	private IMyPostcardView view;

	private MyPostcardModelImpl model;

	public MyPostcardPresenter(IMyPostcardView view) {
		this.view = view;
		model = new MyPostcardModelImpl();
	}

	public void loadData() {
		model.getMyPostcardData(this);
	}

	@Override
	public boolean onStart(String path) {
		return super.onStart(path);
	}

	@Override
	public boolean onFailure(String path, HttpException error) {
		// Logs with the tag "onFailure" before the base class handles the failure.
		Log.e("onFailure", error.toString());
		return super.onFailure(path, error);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		// Only this path is handled here, but the base onSuccess still runs for every path at the
		// end.
		if ("/plugin/loveLetter/getMyLetter.gg".equals(path)) {
			if (response instanceof PostcardResponse) {
				PostcardResponse postcardResponse = (PostcardResponse) response;
				int hasLetter = postcardResponse.getHasLetter();
				LogUtil.e(TAG, postcardResponse.toString());
				// Content is shown only when hasLetter is 1 and getMyLetterView() is not null. For
				// example, hasLetter 1 with a null letter view, or hasLetter 0, both lead to
				// showEmptyContent.
				if (hasLetter == 1
						&& postcardResponse.getMyLetterView() != null) {
					// showContent takes a list, so the single reply is wrapped in a one-element
					// list.
					List<PostcardResponse> mPostcardResponseList = new ArrayList<>();
					mPostcardResponseList.add(postcardResponse);
					view.showContent(mPostcardResponseList);
				} else { // 显示空状态内容
					view.showEmptyContent();
				}
			}
		}
		// Returns whatever the base onSuccess returns, for this path and every other.
		return super.onSuccess(path, response);
	}
}
