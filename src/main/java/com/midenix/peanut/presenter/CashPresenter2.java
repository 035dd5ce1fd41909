/*
 * Sends a withdrawal order built from pay type and money, and reports success or failure to
 * CashView2. A network error is also reported as a failure, with a null response.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.request.NewPointOrderRequest;
import com.midenix.peanut.model.response.NewPointOrderResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.CashView2;

public class CashPresenter2 extends Presenter {

	private CashView2 view;

	public CashPresenter2(CashView2 view) {
		this.view = view;
	}

	/**
	 * 发送申请提现请求
	 * @param payType
	 * @param money
	 */
	public void newPointsOrder(int payType, int money){
		NewPointOrderRequest request = new NewPointOrderRequest();
		request.setPayType(payType);
		request.setMoney(money);
		NetworkDataApi.getInstance().newPointsOrder(request, this);
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if("/pay/newPointsOrder.gg".equals(url)){
			// A reply counts as success only when it is non-null, isSuccessful and a
			// NewPointOrderResponse. Anything else goes to the failure callback through a cast
			// that needs that type or null.
			if(response != null && response.isSuccessful() && response instanceof NewPointOrderResponse){
				view.onNewPointsOrderSuccess((NewPointOrderResponse) response);
			}else{
				view.onNewPointsOrderFailure((NewPointOrderResponse) response);
			}
		}
		return true;
	}
	
	@Override
	public boolean onFailure(String url, HttpException error) {
		if("/pay/newPointsOrder.gg".equals(url)){
			// Null tells the view that no reply body came back.
			view.onNewPointsOrderFailure(null);
		}
		return super.onFailure(url, error);
	}

}
