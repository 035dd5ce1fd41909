/*
 * Supports a cash-out screen. It maps pay types to titles, checks amounts, phone numbers and point
 * balances, and sends a new points order through ICashModel. A success dialog is shown when the
 * order reply has status 1.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.ICashModel;
import com.midenix.peanut.model.impl.CashModelImpl;
import com.midenix.peanut.model.response.NewPointOrderResponse;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.CashView;

public class CashPresenter extends Presenter {

	private CashView view;
	private ICashModel model;
	/**
	 * getTitle compares against these three codes and returns null for any other type.
	 */
	public int TOALIPAY = 1;
	public int TOWX = 2;
	public int PHONE = 3;

	public CashPresenter(CashView view) {
		this.view = view;
		model = new CashModelImpl();
	}


	public String getTitle(int type) {
		if (type == TOALIPAY)
			return "转到支付宝";
		else if (type == TOWX)
			return "转到微信";
		else if (type == PHONE)
			return "充值话费";
		return null;
	}

	public void sendNewPointsOrder(int payType, int money) {
		sendNewPointsOrder(payType, money, null);
	}
	
	/**
	 * 发起请求
	 * @param payType
	 * @param money
	 */
	public void sendNewPointsOrder(int payType, int money,String phoneNum) {
		model.sendNewPointsOrder(payType, money,phoneNum, this);
	}

	
	/**
	 * 获取输入框输入金额的整数倍
	 * @param text
	 * @return
	 */
	public int getRightMoneyNum(String text) {
		// Integer division rounds down to a multiple of 100: "250" gives 200 and "99" gives 0.
		// Text that is not a number makes parseInt throw NumberFormatException.
		return Integer.parseInt(text) / 100 * 100;
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if (url.equals("/pay/newPointsOrder.gg")) {
			if (response instanceof NewPointOrderResponse) {
				NewPointOrderResponse orderResponse = (NewPointOrderResponse) response;
				if (orderResponse.getStatus() == 1) {
					view.showSuccessDialog();
				}
			}
		}
		return true;
	}


	public boolean isRightMoneyNum(String text, int money) {
		return model.isRightNum(text, money);
	}

	public boolean isRightPhone(String phone) {
		return ToolsUtil.checkMobile(phone);
	}
	
	public boolean isPointEnough(int count){
		// The limit is inclusive, so exactly 10000 points is enough.
		return count >= 10000;
	}

}
