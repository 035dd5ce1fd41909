/*
 * Requests a payment order ID through PayModelImpl and passes the result to the view's SDK payment
 * step. The presenter is its own network callback, and both onSuccess and onFailure close the
 * progress fragment before doing anything else.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.PayModelImpl;
import com.midenix.peanut.model.response.GetOrderIDRespnse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.PayView;

public class PayPresenter extends Presenter {

	private PayView payView;
	private PayModelImpl payModel = new PayModelImpl();

	public PayPresenter(PayView view) {
		this.payView = view;
	}

	/**
	 * 获取订单号
	 */
	public void getOrderID(int productId, int productType) {
		// A zero product ID or type skips the request silently, and no callback fires.
		if (productId == 0 || productType == 0) {
			return;
		}
		payModel.getOrderID(productId, productType, this);
	}

	@Override
	public boolean onStart(String tag) {
		return super.onStart(tag);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		if (super.onSuccess(tag, response)) {
			return true;
		}
		if (tag.equals("/pay/juepei.gg") && response instanceof GetOrderIDRespnse) {
			GetOrderIDRespnse resp = (GetOrderIDRespnse) response;
			// Status 1 is the only success case. Any other status, including an error reply the
			// base class did not consume, shows a toast.
			if (resp.getStatus() == 1) {
				LogUtil.i(TAG, resp.getResult());
				payView.payBySDK(resp.getResult());
			} else {
				UIUtils.showToastSafe("支付请求失败");
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		DialogUtils.closeProgressFragment();
		return super.onFailure(tag, e);
	}

}
