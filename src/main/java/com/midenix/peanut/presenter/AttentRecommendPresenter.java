/*
 * Loads a list of recommended users and sends a batch follow for the chosen user ids. Each
 * successful reply goes to the AttentRecommend view, chosen by the request URL, while onStart and
 * onFailure just call the base Presenter.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GetNineResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.activityimpl.AttentRecommend;

import java.util.List;

public class AttentRecommendPresenter extends Presenter {

	private AttentRecommend view;
	
	public AttentRecommendPresenter(AttentRecommend view){
		this.view = view;
	}
	
	/**
	 * 获取推荐的数据
	 */
	public void getNine(){
		NetworkDataApi.getNine(Constants.THIRD_PARTY_ID,this);
	}
	
	/**
	 * 选中点击关注的,数据的上传
	 * @param item
	 */
	public void attentThem(List<Long> item){
		NetworkDataApi.attentThem(this, item);
	}
	
	@Override
	public boolean onStart(String url) {
		return super.onStart(url);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		// The dialog is closed on every success, even though onStart here opens none.
		DialogUtils.closeProgressFragment();//对话框 为屏蔽加载对话框
		if (!super.onSuccess(url, response)) {
			if (url.equals("/user/getNineV2.gg")) {
				// The reply for this URL is cast without a type check, so it must be a
				// GetNineResponse.
				GetNineResponse response2 = (GetNineResponse) response;
				view.loadListData(response2);
			}
			
			if(url.equals("/user/batchFollow.gg")){
				view.attentSuccess(response);
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		return super.onFailure(url, error);
	}

}
