/*
 * Has no request methods of its own. Of the replies it receives as a callback, it forwards only a
 * /relationship/followings.gg success, and for that the fragment must be a MyAttentListFragment.
 * Both callbacks close the progress dialog first.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.Fragment;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.FollowingsResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.fragmentimpl.MyAttentListFragment;

public class MyFansListPresenter extends Presenter {

	private Fragment fragment;

	public MyFansListPresenter(Fragment fragment) { this.fragment = fragment; }

	@Override
	public boolean onStart(String path) {

		return super.onStart(path);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		DialogUtils.closeProgressFragment();

		// Forwards only when the base onSuccess returns false.
		if (!super.onSuccess(path, response)) {
			if (path.equals("/relationship/followings.gg")) {

				((MyAttentListFragment) fragment).loadListData((FollowingsResponse) response);
			}
		}

		return true;
	}

	@Override
	public boolean onFailure(String path, HttpException error) {
		DialogUtils.closeProgressFragment();

		return super.onFailure(path, error);
	}

}
