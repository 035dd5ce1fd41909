/*
 * Each public method sends one ranking or personal-data request with this presenter as the
 * callback. onSuccess casts the stored fragment by path. The four ranking paths go to the
 * loadListData method of their own rank fragment type. The getActive and getMyCharm paths go to
 * RankGfFragment's loadActive and loadCharm. The fragment a caller passes in must match the
 * requests it sends, or the cast throws ClassCastException.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.Fragment;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GfActiveRankResponse;
import com.midenix.peanut.model.response.GfActiveResponse;
import com.midenix.peanut.model.response.GfCharmRankResponse;
import com.midenix.peanut.model.response.GfCharmResponse;
import com.midenix.peanut.model.response.GfCountRankResponse;
import com.midenix.peanut.model.response.GfGoldRankResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.fragmentimpl.RankCharmFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfActiveFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfCountFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfGoldFragment;
import com.midenix.peanut.view.fragmentimpl.virus.RankGfFragment;

public class MyGfRankPresenter extends Presenter {

	/**
	 * Any Fragment; the path of each reply decides what type it is cast to.
	 */
	private Fragment fragment;

	public MyGfRankPresenter(Fragment fragment) { this.fragment = fragment; }

	public void getMyCountRanking() {

		NetworkDataApi.getMyCountRanking(this);
	}

	public void getMyGoldRanking() {

		NetworkDataApi.getMyGoldRanking(this);
	}

	public void getActiveRanking() {

		NetworkDataApi.getActiveRanking(this);
	}

	public void getMyCharmRanking() {

		NetworkDataApi.getMyCharmRanking(this);
	}

	public void getActive() {

		NetworkDataApi.getActive(this);
	}

	public void getCharm() {

		NetworkDataApi.getCharm(this);
	}

	@Override
	public boolean onStart(String path) {

		return super.onStart(path);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		// Closes the progress dialog before anything else, even when the base class takes the
		// reply.
		DialogUtils.closeProgressFragment();

		if (!super.onSuccess(path, response)) {

			// Independent if blocks, one per path; a path matches at most one of them.
			if (path.equals("/confidante/countRanking.gg")) {

				((RankGfCountFragment) fragment).loadListData((GfCountRankResponse) response);
			}

			if (path.equals("/confidante/goldRanking.gg")) {

				((RankGfGoldFragment) fragment).loadListData((GfGoldRankResponse) response);
			}

			if (path.equals("/confidante/activeRanking.gg")) {

				((RankGfActiveFragment) fragment).loadListData((GfActiveRankResponse) response);
			}

			if (path.equals("/confidante/charmRanking.gg")) {

				((RankCharmFragment) fragment).loadListData((GfCharmRankResponse) response);
			}

			// Both of the last two paths expect a RankGfFragment.
			if (path.equals("/confidante/getActive.gg")) {

				((RankGfFragment) fragment).loadActive((GfActiveResponse) response);
			}

			if (path.equals("/confidante/getMyCharm.gg")) {

				((RankGfFragment) fragment).loadCharm((GfCharmResponse) response);
			}
		}

		return true;
	}

	@Override
	public boolean onFailure(String path, HttpException error) {
		DialogUtils.closeProgressFragment();

		// After closing the dialog, the result is whatever the base onFailure returns.
		return super.onFailure(path, error);
	}

}
