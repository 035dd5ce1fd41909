/*
 * Updates a user's round pairing in two requests. updateUserPair stores the pair and asks for a
 * once token. When the token reply arrives, onSuccess sends the stored pair with that token
 * through actionMore, and the update reply is then mapped to the view. roundPair is the only state
 * shared between the steps, so calling updateUserPair again before the token arrives replaces the
 * pair that gets sent.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.UserRoundPairView;
import com.midenix.peanut.model.impl.PairCommonModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetOnceTokenReponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IUpdateUserPairView;

public class UpdateUserPairPresenter extends Presenter {
	private IUpdateUserPairView view;
	private PairCommonModelImpl pairModel = new PairCommonModelImpl();

	/**
	 * This holds the pair waiting for its once token. It is read only when the token reply
	 * arrives.
	 */
	private UserRoundPairView roundPair;
	
	public UpdateUserPairPresenter(IUpdateUserPairView view){
		this.view = view;
	}
	
	public void updateUserPair(UserRoundPairView pair){
		this.roundPair = pair;
		pairModel.getOnceToken(this);
	}
	
	@Override
	public boolean onStart(String url) {
		return super.onStart(url);
	}
	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		if(super.onSuccess(url, response)){
			return true;
		}
		if(url.equals("/pair/updateUserRound.gg")){
			if(response instanceof CommonResponse){
				CommonResponse mResponse = (CommonResponse) response;
				LogUtil.i(TAG, "grade status is ::" + mResponse.getStatus());
				// Error code -71 is checked before status. That reply shows the pay dialog, and
				// updateUserCallback is not called.
				if(mResponse.getErrorCode() == -71){
					view.showPayDialog();
				}
				else if(mResponse.getStatus() == 1){
					// Status 1 reports true. Any other status without -71 reports false.
					view.updateUserCallback(true);
				}
				else{
					view.updateUserCallback(false);
				}
			}
		}else if(url.equals("/pair/getOnceToken.gg")){
			if(response instanceof GetOnceTokenReponse){
				GetOnceTokenReponse getOnceResponse = (GetOnceTokenReponse) response;
				// With an empty token the chain stops after a log line, and the view gets no
				// callback.
				if(!StringUtil.isEmpty(getOnceResponse.getOnceToken())){
					LogUtil.e(TAG, "the once token is received");
					pairModel.actionMore(roundPair, getOnceResponse.getOnceToken(), this);
				}else{
					LogUtil.e(TAG, "the once token is null");
				}
			}
		}
		return true;
	}
	@Override
	public boolean onFailure(String url, HttpException he) {
		DialogUtils.closeProgressFragment();
		return super.onFailure(url, he);
	}
}
