/*
 * Fetches the income ranking, gift history and say-hi permission and hands each reply to its
 * fragment, which the callbacks cast to RankFragment. A say-hi check remembers its target ID and
 * extra so they can be passed back with the reply.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.Fragment;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.model.response.IsCanSayHiResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.fragmentimpl.RankFragment;

public class RankPresenter extends Presenter {

	private Fragment fragment;
	
	public RankPresenter(Fragment fragment) {
		this.fragment = fragment;
	}
	
	public void getRank(){
		NetworkDataApi.getRank(this);
	}
	
	public void getGiftRedHistory(){
		NetworkDataApi.getGiftRedHistory(this);
	}

	/**
	 * Hold the latest canSayhiStatus arguments; a second call before the first reply arrives
	 * overwrites them.
	 */
	String canSayHiId;
	String canSayHiExtra;
	public void canSayhiStatus(String remoteId, String extra){
		NetworkDataApi.isCanSayHi(this, remoteId);
		canSayHiId = remoteId;
		canSayHiExtra = extra;
	} 
	
	@Override
	public boolean onStart(String tag) {
		return super.onStart(tag);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		
		// Ranking and gift replies reach the fragment only when the base class does not consume
		// them. super.onSuccess runs once in each of these two checks.
		if(!super.onSuccess(tag, response) && tag.equals("/point/getIncomeRankingV1.gg")){
			((RankFragment) fragment).loadResponse((InComeRankResponse)response);
		}
		
		if(!super.onSuccess(tag, response) && tag.equals("/point/getGiftRedHistory.gg")){
			((RankFragment) fragment).loadGiftRedResponse((GiftRedHistoryResponse)response);
		}
		
		// The say-hi reply is passed on without the base check, whatever its error code.
		if(tag.equals("/msg/isCanSayHi.gg")){
			((RankFragment) fragment).canSayHi((IsCanSayHiResponse)response, canSayHiId, canSayHiExtra);
		}
		
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		DialogUtils.closeProgressFragment();
		return super.onFailure(tag, e);
	}
}
